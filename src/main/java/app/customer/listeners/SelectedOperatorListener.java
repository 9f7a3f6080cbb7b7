/*
 * Copies the label chosen in the operator spinner into SendCreditCustomer.operator. When nothing
 * is selected, the last value stays.
 */
package app.customer.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;

public class SelectedOperatorListener implements AdapterView.OnItemSelectedListener {

    public final SendCreditCustomer customer;

    public SelectedOperatorListener(SendCreditCustomer customer) {
        this.customer = customer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Items are cast to String, so the spinner must hold String entries.
        String operator = (String) parent.getItemAtPosition(position);

        customer.operator = operator;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
