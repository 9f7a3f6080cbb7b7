package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Despite its name, position holds the request id handed to deleteById, not a list index.
 */
public class DeleteRequestTask extends AsyncTask<Void, Void, Void> {
    public final HistoryAdapter adapter;
    public final int position;
    public DeleteRequestTask(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Runs off the main thread; the adapter's requests list is not touched here.
        DatabaseHolder.getInstance(adapter.context).getDatabase().pushRequestDao().deletePushRequest(position);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread once the delete has returned, so the alert can be shown here.
        CommonMethode.successAlert(adapter.context, "Suppression effectuée.");
        ((HistoriqueActivity) adapter.context).loadData();
    }
}
