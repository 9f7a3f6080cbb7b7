/*
 * Looks up a saved client's phone number by name for the SendCredit screen and fills the form with
 * it. The query runs in doInBackground, off the main thread, and leaves its result in phoneNumber.
 * onPostExecute then writes the number in local form to the phone field, focuses the quantity
 * field and sets the operator spinner from the number's prefix.
 */
package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.activities.SendCredit;

import com.google.android.material.textfield.TextInputEditText;

public class ClientPhoneLookupTask extends AsyncTask<Void, Void, Void> {

    public final TextInputEditText phoneField;
    public final TextInputEditText quantityField;
    public final String clientName;
    public String phoneNumber;
    public final SendCredit sendCredit;

    public ClientPhoneLookupTask(SendCredit sendCredit,
                           String clientName,
                           TextInputEditText phoneInput,
                           TextInputEditText quantityInput) {

        this.clientName = clientName;
        this.phoneField = phoneInput;
        this.quantityField = quantityInput;
        this.sendCredit = sendCredit;

    }

    @Override
    public Void doInBackground(Void... voids) {

        phoneNumber = DatabaseHolder.getInstance(sendCredit).getDatabase().clientsDao().getPhoneByUsername(clientName);

        return null;

    }

    @Override
    public void onPostExecute(Void aVoid) {

        super.onPostExecute(aVoid);

        // A null result leaves the form as it was.
        if (phoneNumber != null) {

            // Drops the first four characters and prefixes a 0. For example, "+243991234567"
            // becomes "0991234567". A stored value with any other four-character start is cut the
            // same way.
            String localNumber = "0" + phoneNumber.substring(4);

            phoneField.setText(localNumber);
            quantityField.requestFocus();

            // select the operator matching the number's prefix
            if (localNumber.startsWith("097") || localNumber.startsWith("099")) {

                // Positions 0 to 3 are entries of the operator spinner. A prefix outside all four
                // groups leaves the current selection unchanged.
                SendCredit.getOperateurSpin(sendCredit).setSelection(0);

            }else if (localNumber.startsWith("084") || localNumber.startsWith("085") || localNumber.startsWith("089")){

                SendCredit.getOperateurSpin(sendCredit).setSelection(1);

            }else if (localNumber.startsWith("081") || localNumber.startsWith("082")) {

                SendCredit.getOperateurSpin(sendCredit).setSelection(2);

            }else if (localNumber.startsWith("090")) {

                SendCredit.getOperateurSpin(sendCredit).setSelection(3);

            }

        }

    }

}
