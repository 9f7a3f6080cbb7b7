/*
 * Receives Firestore snapshots of the users collection. Each successful event replaces the
 * fragment's users list and installs a new UserAdapter built from it.
 */
package app.customer.dialogs;

import androidx.annotation.Nullable;

import cd.cabinevirtuelle.models.Users;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public class UsersEventListener implements EventListener<QuerySnapshot> {

    public final UsersFragment fragment;

    public UsersEventListener(UsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(@Nullable QuerySnapshot querySnapshot, @Nullable FirebaseFirestoreException exception) {
        // An error event carries no snapshot: the list stays as it is.
        if (exception != null) {
            return;
        }
        // With no exception reported, Firestore supplies a snapshot. Every document in it is
        // mapped to a Users object.
        UsersFragment.setUsers(fragment, querySnapshot.toObjects(Users.class));

        // A new adapter is built for every snapshot instead of the existing one being updated.
        fragment.adapter = new UserAdapter(UsersFragment.getUsers(fragment), fragment.getContext());
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
