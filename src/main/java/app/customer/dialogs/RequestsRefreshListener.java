/*
 * Pull-to-refresh handler for RequestsFragment: it starts a new request load and hides the
 * spinner.
 */
package app.customer.dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RequestsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RequestsFragment fragment;

    public RequestsRefreshListener(RequestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        RequestsFragment.reloadRequests(fragment);
        // The load is asynchronous, so the spinner disappears before the reloaded list is shown.
        fragment.refreshLayout.setRefreshing(false);
    }
}
