/*
 * Handles the Firestore lookup that PullSyncTask starts for one stored pull request. If a document
 * with the same id_request already exists, it counts the row on the task. Otherwise it adds the
 * prepared field map to the pullRequest collection, with listeners that close the progress dialog.
 */
package app.action;

import cd.cabinevirtuelle.models.CommonMethode;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

public class PullCallback implements OnCompleteListener<QuerySnapshot> {

    public final PullSyncTask sync;
    public final Map params;

    public PullCallback(PullSyncTask pullSyncTask, Map params) {
        this.sync = pullSyncTask;
        this.params = params;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.getResult().size() > 0) {
            // The pre-increment counts this match before comparing. With 3 stored requests, the
            // up-to-date message shows only when the third match arrives, and a single add keeps
            // present below the total.
            if (++sync.present == sync.requests.size()) {
                sync.menu.progressDialog.dismiss();
                CommonMethode.showMessage(sync.menu, "Vos donn\u00e9es sont \u00e0 jour.", "success");
            }
        } else {
            // No matching remote document yet: add the request
            Task<DocumentReference> addTask = sync.menu.clientDataStore.collection("pullRequest").add(params);
            addTask.addOnSuccessListener(new PullSuccessListener(this));
            addTask.addOnFailureListener(new PullFailureListener(this));
        }
    }
}
