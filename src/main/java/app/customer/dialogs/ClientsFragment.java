/*
 * Shows the clients stored in the local database in a swipe-refreshable list. onCreateView binds
 * the views, installs a ClientRefreshListener and starts the first load. Each load runs a
 * LoadClientsTask, which reads every client off the main thread and then replaces the adapter
 * field with a new ClientAdapter. The static reloadClients is the entry point the refresh listener
 * uses.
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

public class ClientsFragment extends Fragment {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;

    public static void reloadClients(ClientsFragment fragment) {
        fragment.loadClients();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_client, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshListener(new ClientRefreshListener(this));

        // This call comes after recyclerView is assigned because the task's onPostExecute sets its
        // adapter on that field.
        loadClients();

        return view;
    }

    public final void loadClients() {
        new LoadClientsTask(this).execute();
    }
}
