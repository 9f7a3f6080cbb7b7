/*
 * Success side of a Firestore push: it closes the sync menu's progress dialog, the same one
 * PushFailureListener dismisses, and ignores the returned DocumentReference.
 */
package app.action;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

public class PushSuccessListener implements OnSuccessListener<DocumentReference> {
    public final PushCallback parent;

    public PushSuccessListener(PushCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(DocumentReference documentReference) {
        parent.sync.menu.progressDialog.dismiss();
    }
}
