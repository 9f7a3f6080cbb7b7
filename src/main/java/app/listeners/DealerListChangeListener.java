package app.listeners;

import android.widget.ArrayAdapter;

import cd.cabinevirtuelle.activities.ListDealer;

import d.e.d.d.a_2;
import d.e.d.d.b_2;
import d.e.d.d.c_2;

/**
 * Keeps ListDealer's name and id lists parallel: index i in one belongs to index i in the other,
 * and the update handler below relies on that.
 */
public class DealerListChangeListener implements a_2 {
    public final ListDealer dealer;
    public final ArrayAdapter adapter;
    public DealerListChangeListener(ListDealer dealer, ArrayAdapter adapter) {
        this.dealer = dealer;
        this.adapter = adapter;
    }

    @Override
    public void b(b_2 change, String previousChildName) {
        // Name and id are appended together so both lists keep the same length and order.
        ListDealer.getDealerNames(dealer).add(change.a(String.class));
        ListDealer.getDealerIds(dealer).add(change.a());

         adapter.notifyDataSetChanged();
    }

    @Override
    public void c(b_2 change, String previousChildName) {

    }

    @Override
    public void a(b_2 change) {
        // Removal is by value, so only the first equal name is dropped.
        ListDealer.getDealerNames(dealer).remove(change.a(String.class));
        // Keep the id list in step with the name list
        ListDealer.getDealerIds(dealer).remove(change.a());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a(b_2 change, String previousChildName) {
        String dealerNameSelected = change.a(String.class);
        String dealerIdSelected = change.a();

        // If the id is not found, index stays 0 and the first name is overwritten.
        int index = 0;
        for (int i = 0; i < ListDealer.getDealerIds(dealer).size(); i++) {
            if (dealerIdSelected.equals(ListDealer.getDealerIds(dealer).get(i))) {
                index = i;
                break;
            }
        }

        ListDealer.getDealerNames(dealer).set(index, dealerNameSelected);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a(c_2 error) {

    }
}
