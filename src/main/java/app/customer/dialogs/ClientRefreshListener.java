/*
 * Pull-to-refresh handler for ClientsFragment: it starts a fresh client load and then hides the
 * refresh spinner.
 */
package app.customer.dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ClientRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ClientsFragment fragment;

    public ClientRefreshListener(ClientsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ClientsFragment.reloadClients(fragment);
        // LoadClientsTask runs asynchronously, so the spinner is hidden before the new list
        // arrives.
        fragment.refreshLayout.setRefreshing(false);
    }
}
