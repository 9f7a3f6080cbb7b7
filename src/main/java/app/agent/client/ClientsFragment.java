/*
 * Shows the current dealer's users in a swipe-refreshable list. onCreateView wires the
 * RecyclerView, then registers a Firestore snapshot listener on "users" filtered by the dealer
 * from CommonMethode.getDealerUser. Each snapshot goes to UsersLoadListener, which replaces users
 * and adapter through the static accessors. onDestroyView removes that registration.
 */
package app.agent.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.Users;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public class ClientsFragment extends Fragment {

    public FirebaseAuth auth;
    
    /**
     * Default Firestore instance. It is used for the users query, and backupDatabase gets the same
     * default instance.
     */
    public FirebaseFirestore database;
    public List<Users> users;
    public ListenerRegistration usersListener;

    public FirebaseFirestore backupDatabase;

    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> codes = new ArrayList<>();

    /**
     * Replaced with a new ClientsAdapter on every snapshot, not updated in place.
     */
    public RecyclerView.Adapter adapter ;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Static accessors used by UsersLoadListener to read and replace the list.
     */
    public static List<Users> getUsers(ClientsFragment fragment) {
        return fragment.users;
    }

    public static List<Users> setUsers(ClientsFragment fragment, List<Users> users) {
        fragment.users = users;
        return users;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the registration stops snapshots from reaching a destroyed view. It assumes
        // onCreateView ran, since that is where usersListener is set.
        usersListener.remove();
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab_client, container, false);

        database = FirebaseFirestore.getInstance();

        recyclerView = view.findViewById(R.id.recycler_view);

        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pulling to refresh only hides the refresh indicator
        refreshLayout.setOnRefreshListener(new ClientRefreshListener(this));

        auth = FirebaseAuth.getInstance();

        backupDatabase = FirebaseFirestore.getInstance();

        // Listen to the users belonging to the current dealer
        usersListener = database.collection("users").whereEqualTo("dealer", CommonMethode.getDealerUser(getContext())).addSnapshotListener(new UsersLoadListener(this));

        // The list is empty until the first snapshot arrives, because no adapter is attached here.
        return view;
    }
}
