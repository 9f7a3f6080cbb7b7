/*
 * Stops the swipe-refresh spinner as soon as a pull starts. The list is updated only by the
 * snapshot listener set up in ClientsFragment.
 */
package app.agent.client;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ClientRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClientsFragment fragment;

    public ClientRefreshListener(ClientsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
