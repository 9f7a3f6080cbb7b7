package app.agent.client;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh only stops the indicator right away. No data is reloaded here.
 */
public class ClientRefreshListener implements SwipeRefreshLayout.b_2 {
    public final ClientsFragment fragment;

    public ClientRefreshListener(ClientsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
