/*
 * Reads every client from the local Room-style database on a background thread. It then installs a
 * new ClientAdapter on the owning ClientsFragment's list on the main thread.
 */
package app.customer.dialogs;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.models.Clients;

import java.util.List;

public class LoadClientsTask extends AsyncTask<Void, Void, Void> {

    public final ClientsFragment fragment;
    /**
     * This is written in doInBackground and read in onPostExecute. AsyncTask runs these two steps
     * in that order, so the list is set before it is used.
     */
    public List<Clients> clients;

    public LoadClientsTask(ClientsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(Void... voids) {
        clients = DatabaseHolder.getInstance(fragment.getContext()).getDatabase().clientsDao().getAllClients();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Each load replaces the adapter outright instead of updating the existing one.
        fragment.adapter = new ClientAdapter(clients, fragment.getContext());
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
