/*
 * Reads every push request in the background, then builds a HistoryAdapter from the list and
 * attaches it to the HistoriqueActivity's view on the main thread. The adapter is also kept in
 * activity.adapter.
 */
package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.models.PushRequest;

import java.util.List;

public class LoadHistoriqueTask extends AsyncTask<Void, Void, Void> {
    
    public final HistoriqueActivity activity;
    public List<PushRequest> pushRequests;

    public LoadHistoriqueTask(HistoriqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        pushRequests = DatabaseHolder.getInstance(activity).getDatabase().pushRequestDao().getAllPushRequests();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Each run creates a new adapter that replaces any previous one on the view.
        activity.adapter = new HistoryAdapter(pushRequests, activity);
        activity.view.setAdapter(activity.adapter);
    }
}
