/*
 * Keeps two parallel lists inside ListDealer in step with a Firebase Realtime Database child list:
 * dealer names from getListItem and their child keys from getKeyArray. It refreshes the adapter
 * after each change. Additions append to both lists. Removals and changes find the entry by its
 * key, so both lists must always have the same length and order. Moves and cancellations are
 * ignored.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import cd.cabinevirtuelle.activities.ListDealer;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class DealerListChangeListener implements ChildEventListener {
    public final ListDealer dealer;
    public final ArrayAdapter adapter;
    public DealerListChangeListener(ListDealer dealer, ArrayAdapter adapter) {
        this.dealer = dealer;
        this.adapter = adapter;
    }

    @Override
    public void onChildAdded(DataSnapshot change, String previousChildName) {
        // The child value is read as a String, and its key is appended right after it, so both
        // lists share the same index.
        ListDealer.getListItem(dealer).add(change.getValue(String.class));
        ListDealer.getKeyArray(dealer).add(change.getKey());

         adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildMoved(DataSnapshot change, String previousChildName) {

    }

    @Override
    public void onChildRemoved(DataSnapshot change) {
        // The name goes at the key's index, so a duplicate name elsewhere stays.
        int index = ListDealer.getKeyArray(dealer).indexOf(change.getKey());
        ListDealer.getListItem(dealer).remove(index);
        // Keep the id list in step with the name list
        ListDealer.getKeyArray(dealer).remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildChanged(DataSnapshot change, String previousChildName) {
        String dealerName = change.getValue(String.class);
        String dealerId = change.getKey();

        // If the key is not in the key list, index stays 0 and the first name in the list is the
        // one replaced.
        int index = 0;
        for (int i = 0; i < ListDealer.getKeyArray(dealer).size(); i++) {
            if (dealerId.equals(ListDealer.getKeyArray(dealer).get(i))) {
                index = i;
                break;
            }
        }

        // Only the name changes here; the key at this index already matches, so the key list is
        // left as it is.
        ListDealer.getListItem(dealer).set(index, dealerName);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
