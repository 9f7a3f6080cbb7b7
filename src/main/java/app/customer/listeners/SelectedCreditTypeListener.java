/*
 * Keeps SendCreditCustomer.creditType equal to the label picked in the credit type spinner. When
 * nothing is selected, the last value stays in place.
 */
package app.customer.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;

public class SelectedCreditTypeListener implements AdapterView.OnItemSelectedListener {

    public final SendCreditCustomer customer;

    public SelectedCreditTypeListener(SendCreditCustomer customer) {
        this.customer = customer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The cast assumes the spinner's items are Strings.
        String creditType = (String) parent.getItemAtPosition(position);

        customer.creditType = creditType;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
