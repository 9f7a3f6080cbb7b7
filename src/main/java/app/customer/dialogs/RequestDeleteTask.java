package app.customer.dialogs;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Deletes by id through pushRequestDao in the background, then alerts on the main thread.
 */
public class RequestDeleteTask extends AsyncTask<Void, Void, Void> {

    public final HistoryAdapter adapter;
    public final int requestId;

    public RequestDeleteTask(HistoryAdapter adapter, int requestId) {
        this.adapter = adapter;
        this.requestId = requestId;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // Uses pushRequestDao, unlike ClientDeleteTask, which uses clientsDao.
        DatabaseHolder.getInstance(adapter.context).getDatabase().pushRequestDao().deletePushRequest(requestId);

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
