/*
 * Looks up which client owns a phone number and writes the answer into a row's userView.
 * doInBackground brings the number to +243 form and queries the DAO off the main thread.
 * onPostExecute then shows either the owner's username or the searched number marked unknown.
 */
package app.customer.dialogs;

import android.os.AsyncTask;
import android.widget.TextView;

import app.cabine.database.DatabaseHolder;

public class PhoneOwnerLookupTask extends AsyncTask<Void, Void, Void> {

    public final HistoryAdapter adapter;
    /**
     * The userView of the row this lookup was started for, taken when the row is bound.
     */
    public final TextView userView;

    public final String phone;
    public String lookupResult;
    public String internationalPhone;

    public PhoneOwnerLookupTask(HistoryAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
        this.userView = adapter.userView;

        lookupResult = "";

        internationalPhone = phone;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // A number that already starts with +243 is queried unchanged. In the other branch,
        // "0991234567" becomes "+243991234567". An empty phone makes substring(1) throw.
        if(phone.startsWith("+243")) {
            lookupResult = DatabaseHolder.getInstance(adapter.context).getDatabase().clientsDao().getUsernameByPhone(internationalPhone);
        } else {
            // Local number: replace the leading digit with the +243 prefix
            internationalPhone = "+243" + phone.substring(1);
            lookupResult = DatabaseHolder.getInstance(adapter.context).getDatabase().clientsDao().getUsernameByPhone(internationalPhone);
            }


        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // A null result means no client has that number. The text then shows the +243 form that
        // was searched, not the original input.
        if(lookupResult != null) {
            userView.setText(String.format("Par: %s", lookupResult));
        } else {
            userView.setText(String.format("Inconnu: %s", internationalPhone));
        }
    }
}
