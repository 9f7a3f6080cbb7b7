package app.customer.dialogs;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Deletes by id through requestDao in the background, then alerts on the main thread.
 */
public class UserDeleteTask extends AsyncTask<Void, Void, Void> {

    public final HistoryAdapter owner;
    public final int clientId;

    public UserDeleteTask(HistoryAdapter owner, int clientId) {
        this.owner = owner;
        this.clientId = clientId;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // Uses requestDao, unlike ClientDeleteTask, which uses dao.
        DatabaseHolder.getInstance(owner.context).getDatabase().pushRequestDao().deletePushRequest(clientId);

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        CommonMethode.successAlert(owner.context, "Suppression effectuée.");
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
