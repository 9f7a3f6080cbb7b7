/*
 * Loads one client by id off the main thread, then passes it to UpdateClient.populateFields on the
 * main thread to fill the edit form. The client field carries the result from doInBackground to
 * onPostExecute, which AsyncTask runs in that order.
 */
package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.UpdateClient;
import cd.cabinevirtuelle.models.Clients;

public class LoadClientTask extends AsyncTask<Void, Void, Void> {
    
    public final UpdateClient updateClient;
    public final int clientId;
    public Clients client;

    public LoadClientTask(UpdateClient updateClient, int clientId) {
        this.updateClient = updateClient;
        this.clientId = clientId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Récupérez les détails du client depuis la base de données
        client = DatabaseHolder.getInstance(updateClient).getDatabase().clientsDao().getClientById(clientId);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // populateFields receives whatever the DAO returned for this id.
        updateClient.populateFields(client);
    }
}
