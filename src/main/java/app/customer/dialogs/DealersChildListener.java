/*
 * Mirrors the children of a Realtime Database location into DealersFragment's two parallel lists:
 * the names list holds each child's string value, and the ids list holds its key. Every add,
 * change and removal edits both lists at the same index and then notifies the ArrayAdapter, which
 * displays the names list.
 */
package app.customer.dialogs;

import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class DealersChildListener implements ChildEventListener {

    public final ArrayAdapter adapter;
    public final DealersFragment fragment;

    public DealersChildListener(DealersFragment fragment, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        // The name goes at the key's index, so a duplicate name elsewhere stays.
        int index = DealersFragment.getIds(fragment).indexOf(dataSnapshot.getKey());
        DealersFragment.getNames(fragment).remove(index);
        // Keep the key list aligned with the name list
        DealersFragment.getIds(fragment).remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
        String name = dataSnapshot.getValue(String.class);
        String id = dataSnapshot.getKey();
        int index = 0;
        // This is a linear search for the changed key's position. Because the lists are parallel,
        // the same index addresses the child's name.
        for(int i = 0; i < DealersFragment.getIds(fragment).size(); i++) {
            if(id.equals(DealersFragment.getIds(fragment).get(i))) {
                index = i;
                break;
            }
        }
        DealersFragment.getNames(fragment).set(index, name);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }

    @Override
    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
        // previousChildName is ignored, so a new child is always appended at the end of both
        // lists.
        DealersFragment.getNames(fragment).add(dataSnapshot.getValue(String.class));
        DealersFragment.getIds(fragment).add(dataSnapshot.getKey());
        // This runs only after both lists have grown, so the adapter never sees a name without its
        // key.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildName) {

    }
}
