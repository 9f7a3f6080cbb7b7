/*
 * Loads all client usernames off the main thread, then builds the SendCredit client spinner from
 * them, with a prompt entry inserted at position 0.
 */
package app.listeners;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.activities.SendCredit;

import java.util.List;

public class LoadClientsTask extends AsyncTask<Void, Void, Void> {

    public List<String> names;

    public final SendCredit sendCredit;

    public LoadClientsTask(SendCredit sendCredit) {

        this.sendCredit = sendCredit;

    }

    @Override
    public Void doInBackground(Void... voids) {

        names = DatabaseHolder.getInstance(sendCredit).getDatabase().clientsDao().getAllUsernames();

        return null;

    }

    @Override
    public void onPostExecute(Void aVoid) {

        super.onPostExecute(aVoid);
        // Inserting at index 0 shifts every real name down by one, which is why the client
        // listener treats position 0 as the prompt. This step needs the DAO to return a modifiable
        // list.
        names.add(0, "Choisir le nom du client");
        SendCredit.setClientAdapter(sendCredit, new ArrayAdapter<String>(sendCredit, android.R.layout.simple_spinner_dropdown_item, names));
        SendCredit.getClientSpin(sendCredit).setAdapter(SendCredit.getClientAdapter(sendCredit));

    }

}
