package app.customer.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Looks up a number in the background. On a match it fills the phone field, moves focus and picks
 * the operator spinner entry by prefix.
 */
public class PhoneLookupTask extends AsyncTask<Void, Void, Void> {

    public final SendCreditCustomer customer;

    public final String number;
    public String carrier;

    public final TextInputEditText phoneField;
    public final TextInputEditText focusField;

    public PhoneLookupTask(SendCreditCustomer customer, String number, TextInputEditText phoneField, TextInputEditText focusField) {

        this.customer = customer;
        this.number = number;
        this.phoneField = phoneField;
        this.focusField = focusField;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // A null result means no match, and onPostExecute then changes nothing.
        carrier = DatabaseHolder.getInstance(customer).getDatabase().clientsDao().getPhoneByUsername(number);

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        if(carrier != null) {

            // The first four characters are swapped for "0". For example, "+243991234567" becomes
            // "0991234567". carrier must be at least four characters long, or substring throws.
            String finaleNumber = "0" + carrier.substring(4);

            phoneField.setText(finaleNumber);
            // Focus moves on only after the number has been written.
            focusField.requestFocus();

                        /*Check Operator Type*/
            if (finaleNumber.startsWith("097") || finaleNumber.startsWith("099")) {
                // The indices 0 to 3 must follow the item order of the operator spinner. A number
                // matching no prefix leaves the current selection as it was.
                customer.getOperatorSpinner().setSelection(0);
            } else if (finaleNumber.startsWith("084") || finaleNumber.startsWith("085") || finaleNumber.startsWith("089")) {
                customer.getOperatorSpinner().setSelection(1);
            } else if (finaleNumber.startsWith("081") || finaleNumber.startsWith("082")) {
                customer.getOperatorSpinner().setSelection(2);
            } else if (finaleNumber.startsWith("090")) {
                customer.getOperatorSpinner().setSelection(3);
            }

        }


    }
}
