/*
 * Turns each snapshot of the dealer's users query into a new list and adapter for ClientsFragment.
 */
package app.agent.client;

import cd.cabinevirtuelle.models.Users;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public class UsersLoadListener implements EventListener<QuerySnapshot> {
    public final ClientsFragment fragment;

    public UsersLoadListener(ClientsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException error) {
            // An error event carries no snapshot: the list stays as it is.
            if (error != null) {
                return;
            }
            // Update UI with new data
            ClientsFragment.setUsers(fragment, snapshots.toObjects(Users.class));

            // A new adapter per snapshot resets the list, so row positions always match the latest
            // list.
            fragment.adapter = new ClientsAdapter(ClientsFragment.getUsers(fragment), fragment.getContext());
            fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
