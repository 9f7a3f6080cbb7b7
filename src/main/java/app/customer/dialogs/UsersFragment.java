/*
 * Displays the Firestore "users" collection as a live list. onCreateView sets up the recycler view
 * and swipe refresh, then registers a UsersEventListener on the collection. That listener rebuilds
 * the adapter on each snapshot, while onDestroyView removes the registration so one view instance
 * has one live query. Swiping only stops the spinner, because updates already arrive through the
 * snapshot listener.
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
import cd.cabinevirtuelle.models.Users;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public class UsersFragment extends Fragment {

    public DatabaseReference dealersRef;
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> ids = new ArrayList<>();

    public FirebaseAuth auth;
    public FirebaseFirestore usersDatabase;
    public FirebaseFirestore rootDatabase;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    /**
     * This is null until the first snapshot arrives. After that, each event replaces it with a new
     * list.
     */
    public List<Users> users;
    /**
     * The registration handle is kept so onDestroyView can stop the snapshot updates.
     */
    public ListenerRegistration usersListener;

    public UsersFragment() {
    }

    /**
     * These static raw-typed accessors let UsersEventListener read and replace the users list.
     * setUsers returns the list it was given.
     */
    public static List getUsers(UsersFragment f) {
        return f.users;
    }

    public static List setUsers(UsersFragment f, List users) {
        f.users = users;
        return users;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes only the registration made in onCreateView. The next view creation
        // registers a new listener.
        usersListener.remove();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_client, container, false);

        usersDatabase = FirebaseFirestore.getInstance();
        recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout = view.findViewById(R.id.refresh);

        refreshLayout.setOnRefreshListener(new UsersRefreshListener(this));

        auth = FirebaseAuth.getInstance();
        dealersRef = FirebaseDatabase.getInstance().getReference().child("Dealers");

        rootDatabase = FirebaseFirestore.getInstance();
        // The listener is registered last, after recyclerView exists, because its events set an
        // adapter on that field.
        usersListener = usersDatabase.collection("users").addSnapshotListener(new UsersEventListener(this));

        return view;
    }
}
