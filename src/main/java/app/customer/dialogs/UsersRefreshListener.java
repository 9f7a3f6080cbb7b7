/*
 * Pull-to-refresh handler for UsersFragment. It starts no reload; it only hides the spinner,
 * because the users list changes through the Firestore snapshot listener.
 */
package app.customer.dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class UsersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final UsersFragment fragment;

    public UsersRefreshListener(UsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
