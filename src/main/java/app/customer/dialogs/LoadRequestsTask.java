/*
 * Loads every stored push request in the background. On the main thread, it gives the owning
 * RequestsFragment a fresh HistoryAdapter over that list.
 */
package app.customer.dialogs;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.PushRequest;

import java.util.List;

public class LoadRequestsTask extends AsyncTask<Void, Void, Void> {

    public final RequestsFragment fragment;
    /**
     * This is filled by doInBackground and handed to HistoryAdapter in onPostExecute, which
     * AsyncTask runs afterwards.
     */
    public List<PushRequest> requests;
    public Clients client = null;

    public LoadRequestsTask(RequestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(Void... voids) {
        requests = DatabaseHolder.getInstance(fragment.getContext()).getDatabase().pushRequestDao().getAllPushRequests();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Each refresh builds a new adapter and replaces the previous one.
        fragment.adapter = new HistoryAdapter(requests, fragment.getContext());
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
