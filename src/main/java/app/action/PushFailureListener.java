/*
 * Failure side of a Firestore push: it closes the sync menu's progress dialog, then shows a long
 * toast asking the user to retry.
 */
package app.action;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class PushFailureListener implements OnFailureListener {

    public final PushCallback parent;

    public PushFailureListener(PushCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        // Reached through parent.sync.menu, so that chain must be set before the push can fail.
        parent.sync.menu.progressDialog.dismiss();
        Toast.makeText(parent.sync.menu, "Erreur de synchronisation, veuillez r\u00e9essayer", Toast.LENGTH_LONG).show();
    }
}
