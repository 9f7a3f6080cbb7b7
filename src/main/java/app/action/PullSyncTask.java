/*
 * Uploads locally stored pull requests to Firestore. onPreExecute shows the progress dialog, and
 * doInBackground loads every PullRequest row from the local database off the main thread. Back on
 * the main thread, onPostExecute turns each row into a field map and queries the pullRequest
 * collection for its id_request. Each result goes to a PullCallback, which either counts the row
 * in present or adds it.
 */
package app.action;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.PullRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PullSyncTask extends AsyncTask<Void, Void, Void> {
    public final Tab_Menu menu;
    public Clients currentClient = null;
    public ArrayList<Clients> clients = new ArrayList<>();
    /**
     * Set by doInBackground and read by onPostExecute and PullCallback; it stays null until the
     * background step has run.
     */
    public List<PullRequest> requests;
    // Rows that the lookups found already in Firestore.
    public int present = 0;

    public PullSyncTask(Tab_Menu menu) {
        this.menu = menu;
    }

    @Override
    public Void doInBackground(Void... voids) {
        requests = DatabaseHolder.getInstance(menu).getDatabase().pullRequestDao().getAllPullRequests();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        menu.progressDialog.setTitle("Sync in progress");
        menu.progressDialog.show();

        for (int i = 0; i < requests.size(); i++) {
            PullRequest request = requests.get(i);
            // The keys are the Firestore field names, so quantite and dateVente carry values from
            // getters named differently.
            Map params = new HashMap<>();
            params.put("id_request", request.getId_request());
            params.put("debiteur", request.getDebiteur());
            params.put("operateur", request.getOperateur());
            params.put("quantite", request.getQte());
            params.put("dateVente", request.getDate_request());
            params.put("type_demande", request.getType_demande());
            params.put("beneficiaire", request.getBeneficiare());

            // get() only starts the query, and its callback runs after this loop returns, so the
            // dismiss and message below happen before any lookup result.
            menu.clientDataStore.collection("pullRequest")
                    .whereEqualTo("id_request", request.getId_request())
                    .get().addOnCompleteListener(new PullCallback(this, params));

            menu.progressDialog.dismiss();
            // The completion message fires once, on the last index; for 2 rows that is when i is
            // 1.
            if (i == (requests.size() - 1)) {
                CommonMethode.showMessage(menu, "Synchronisation termin\u00e9e", "success");
            }
        }
        // Nothing stored: no lookup runs, so the dialog is closed here.
        if (requests.isEmpty()) {
            menu.progressDialog.dismiss();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        menu.progressDialog.setTitle("Sync in progress");
        menu.progressDialog.show();
    }
}
