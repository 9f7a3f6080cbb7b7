/*
 * Receives Firestore query snapshots for FireTestActivity and shows each result document as a
 * toast. When the query fails, it shows the error message instead. It runs once for each snapshot
 * update, including the first.
 */
package app.listeners;

import android.widget.Toast;

import cd.cabinevirtuelle.activities.FireTestActivity;

public class FireTestListener implements com.google.firebase.firestore.EventListener<com.google.firebase.firestore.QuerySnapshot> {
    
    public final FireTestActivity activity;
    
    public FireTestListener(FireTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(com.google.firebase.firestore.QuerySnapshot queryDocumentSnapshots, com.google.firebase.firestore.FirebaseFirestoreException e) {
        // An error event carries no snapshot: the error is shown instead.
        if (e != null) {
            // Prefixing "" makes a null message appear as "null" rather than passing null to the
            // toast.
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // One toast is shown per document, and an empty result shows nothing. Toasts queue, so
        // many documents appear one after another.
        for (com.google.firebase.firestore.QueryDocumentSnapshot doc : queryDocumentSnapshots) {
            Toast.makeText(activity, "" + doc, Toast.LENGTH_SHORT).show();
        }
    }
}
