/*
 * Shows the local push-request history in a swipe-refreshable list, reusing the client tab layout.
 * onCreateView binds the recycler and refresh views, installs a RequestsRefreshListener and starts
 * the first load. Every load runs a LoadRequestsTask, which sets a new HistoryAdapter on
 * recyclerView. The static reloadRequests is the entry point the refresh listener calls.
 */
package app.customer.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cd.cabinevirtuelle.R;

public class RequestsFragment extends Fragment {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;

    public static void reloadRequests(RequestsFragment fragment) {
        fragment.loadRequests();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_client, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshListener(new RequestsRefreshListener(this));

        // This must come after recyclerView is assigned, because the task's onPostExecute sets its
        // adapter there.
        loadRequests();

        return view;
    }

    public final void loadRequests() {
        new LoadRequestsTask(this).execute();
    }
}
