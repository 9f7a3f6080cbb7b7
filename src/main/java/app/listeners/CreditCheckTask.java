package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.activities.SendCredit;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Looks up the stored phone for the given value, shows it in local form, and preselects the
 * operator spinner.
 */
public class CreditCheckTask extends AsyncTask<Void, Void, Void> {

    public final TextInputEditText phoneField;
    public final TextInputEditText nextField;
    public final String number;
    public String prefix;
    public final SendCredit sendCredit;

    public CreditCheckTask(SendCredit sendCredit,
                           String number,
                           TextInputEditText phoneInput,
                           TextInputEditText quantityInput) {

        this.number = number;
        this.phoneField = phoneInput;
        this.nextField = quantityInput;
        this.sendCredit = sendCredit;

    }

    @Override
    public Void doInBackground(Void... voids) {

        prefix = DatabaseHolder.getInstance(sendCredit).getDatabase().clientsDao().getPhoneByUsername(number);

        return null;

    }

    @Override
    public void onPostExecute(Void aVoid) {

        super.onPostExecute(aVoid);

        // A null result (no match) leaves the phone field and spinner unchanged.
        if (prefix != null) {

            // Drops the first four characters and prefixes "0". For example, "+243991234567"
            // becomes "0991234567". This assumes a 4-character international prefix.
            String prefix = "0" + this.prefix.substring(4);

            phoneField.setText(prefix);
            nextField.requestFocus();

            // select the operator matching the number's prefix
            if (prefix.startsWith("097") || prefix.startsWith("099")) {

                SendCredit.getOperateurSpin(sendCredit).setSelection(0);

            }else if (prefix.startsWith("084") || prefix.startsWith("085") || prefix.startsWith("089")){

                SendCredit.getOperateurSpin(sendCredit).setSelection(1);

            }else if (prefix.startsWith("081") || prefix.startsWith("082")) {

                SendCredit.getOperateurSpin(sendCredit).setSelection(2);

            }else if (prefix.startsWith("090")) {

                SendCredit.getOperateurSpin(sendCredit).setSelection(3);

            }

        }

    }

}
