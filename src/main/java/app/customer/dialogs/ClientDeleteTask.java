/*
 * Serves ClientAdapter.startDelete. The DAO delete by id runs in doInBackground on a worker
 * thread. Then onPostExecute, back on the main thread, shows a success alert in the adapter's
 * context.
 */
package app.customer.dialogs;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Deletes the client whose id startDelete passes in, off the main thread.
 */
public class ClientDeleteTask extends AsyncTask<Void, Void, Void> {

    public final ClientAdapter adapter;
    public final int clientId;

    public ClientDeleteTask(ClientAdapter adapter, int clientId) {
        this.adapter = adapter;
        this.clientId = clientId;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // The database holder is looked up from the adapter's context each time the task runs.
        DatabaseHolder.getInstance(adapter.context).getDatabase().clientsDao().deleteById(clientId);

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        CommonMethode.successAlert(adapter.context, "Suppression effectuée.");
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
