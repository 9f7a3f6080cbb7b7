/*
 * doInBackground runs the delete on a worker thread, and onPostExecute then runs on the main
 * thread to show the alert and reload the list.
 */
package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Deletes one push request by its id off the main thread, then confirms and reloads the history.
 */
public class DeleteRequestTask extends AsyncTask<Void, Void, Void> {
    public final HistoryAdapter adapter;
    public final int requestId;
    public DeleteRequestTask(HistoryAdapter adapter, int requestId) {
        this.adapter = adapter;
        this.requestId = requestId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The database comes from the DatabaseHolder singleton, reached through the adapter's
        // context.
        DatabaseHolder.getInstance(adapter.context).getDatabase().pushRequestDao().deletePushRequest(requestId);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // adapter.context must be a HistoriqueActivity, because the next line casts it to call
        // loadData. Any other context makes that cast fail after the row is already deleted.
        CommonMethode.successAlert(adapter.context, "Suppression effectuée.");
        ((HistoriqueActivity) adapter.context).loadData();
    }
}
