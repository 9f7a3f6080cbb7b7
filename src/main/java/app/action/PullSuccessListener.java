/*
 * Closes PullSyncTask's progress dialog once a pull request document has been added to Firestore.
 */
package app.action;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

public class PullSuccessListener implements OnSuccessListener<DocumentReference> {
    public final PullCallback parent;

    public PullSuccessListener(PullCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(DocumentReference documentReference) {
        parent.sync.menu.progressDialog.dismiss();
    }
}
