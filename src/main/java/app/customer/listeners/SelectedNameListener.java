package app.customer.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;

/**
 * Stores the selected item text as the operator. The empty onNothingSelected leaves the earlier
 * value in place.
 */
public class SelectedNameListener implements AdapterView.OnItemSelectedListener {

    public final SendCreditCustomer customer;

    public SelectedNameListener(SendCreditCustomer customer) {
        this.customer = customer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Items must be Strings, or this cast throws ClassCastException.
        String name = (String) parent.getItemAtPosition(position);

        customer.operator = name;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
