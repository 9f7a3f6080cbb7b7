/*
 * Handles the Firestore lookup that PushSyncTask starts for one stored push request. If a document
 * with the same id_request already exists, it counts the row on the task. Otherwise it adds the
 * prepared field map to the pushRequest collection, with PushSuccessListener and
 * PushFailureListener attached.
 */
package app.action;

import cd.cabinevirtuelle.models.CommonMethode;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

public class PushCallback implements OnCompleteListener<QuerySnapshot> {

    public final PushSyncTask sync;
    public final Map params;

    public PushCallback(PushSyncTask pushSyncTask, Map params) {
        this.sync = pushSyncTask;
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
            Task<DocumentReference> addTask = sync.menu.clientDataStore.collection("pushRequest").add(params);
            addTask.addOnSuccessListener(new PushSuccessListener(this));
            addTask.addOnFailureListener(new PushFailureListener(this));
        }
    }
}
