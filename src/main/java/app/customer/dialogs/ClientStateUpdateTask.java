/*
 * Writes a new state for one client through the DAO's setEtat on a worker thread, for example
 * "actif" or "inactif" from the client menu. It then shows a success alert on the main thread
 * using the context it was given.
 */
package app.customer.dialogs;

import android.content.Context;
import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.models.CommonMethode;

public class ClientStateUpdateTask extends AsyncTask<Void, Void, Void> {

    public final ClientAdapter adapter;

    public final String state;
    public final int clientId;
    public final Context context;

    public ClientStateUpdateTask(ClientAdapter adapter, Context context, String state, int clientId) {
        this.adapter = adapter;
        this.context = context;
        this.state = state;
        this.clientId = clientId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        DatabaseHolder.getInstance(context).getDatabase().clientsDao().setEtat(state, clientId);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        // The alert uses the context passed in, not adapter.context. ClientAdapter passes its own
        // context, so the two are the same in that call.
        CommonMethode.successAlert(context, "Mise à jour éffectuée.");
    }
}
