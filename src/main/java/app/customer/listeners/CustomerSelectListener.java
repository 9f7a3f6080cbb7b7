/*
 * Reacts to a client name picked in the spinner by asking SendCreditCustomer to look up that
 * name's phone into the phone field.
 */
package app.customer.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;

public class CustomerSelectListener implements AdapterView.OnItemSelectedListener {
    public final SendCreditCustomer customer;

    public CustomerSelectListener(SendCreditCustomer customer) {
        this.customer = customer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch(position) {

            // Position 0 is the prompt that CustomerLoadTask inserts. The phone field is cleared
            // and focused, and the lookup below still runs with the prompt text.
            case 0:
                customer.getPhoneField().setText("");
                customer.getPhoneField().requestFocus();
                break;
        }

        String customerName = (String) parent.getItemAtPosition(position);
        
        customer.lookUpClientPhone(customer.getPhoneField(), customerName, customer.getQuantityField());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
