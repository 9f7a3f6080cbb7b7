/*
 * Fetches the stored phone number for a client name on a worker thread. Then, on the main thread,
 * it writes the number in local form into the phone field, moves focus to the next field and picks
 * the operator spinner entry from the number's prefix. A name with no stored number changes
 * nothing.
 */
package app.customer.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;

import com.google.android.material.textfield.TextInputEditText;

public class PhoneLookupTask extends AsyncTask<Void, Void, Void> {

    public final SendCreditCustomer customer;

    public final String customerName;
    public String phoneNumber;

    public final TextInputEditText phoneField;
    public final TextInputEditText focusField;

    public PhoneLookupTask(SendCreditCustomer customer, String customerName, TextInputEditText phoneField, TextInputEditText focusField) {

        this.customer = customer;
        this.customerName = customerName;
        this.phoneField = phoneField;
        this.focusField = focusField;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // A null result, when no client has that name, makes onPostExecute skip every update.
        phoneNumber = DatabaseHolder.getInstance(customer).getDatabase().clientsDao().getPhoneByUsername(customerName);

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        if(phoneNumber != null) {

            // The first four characters are swapped for "0". For example, "+243991234567" becomes
            // "0991234567". phoneNumber must be at least four characters long, or substring throws.
            String localNumber = "0" + phoneNumber.substring(4);

            phoneField.setText(localNumber);
            // Focus moves on to focusField once the phone is filled. The prefix checks below map
            // to operator spinner positions 0 to 3: "0821234567" starts with "082" and selects 2,
            // and a number that matches none of them leaves the spinner as it was.
            focusField.requestFocus();

                        /*Check Operator Type*/
            if (localNumber.startsWith("097") || localNumber.startsWith("099")) {
                customer.getOperatorSpinner().setSelection(0);
            } else if (localNumber.startsWith("084") || localNumber.startsWith("085") || localNumber.startsWith("089")) {
                customer.getOperatorSpinner().setSelection(1);
            } else if (localNumber.startsWith("081") || localNumber.startsWith("082")) {
                customer.getOperatorSpinner().setSelection(2);
            } else if (localNumber.startsWith("090")) {
                customer.getOperatorSpinner().setSelection(3);
            }

        }


    }
}
