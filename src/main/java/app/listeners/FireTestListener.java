package app.listeners;

import android.widget.Toast;

import cd.cabinevirtuelle.activities.FireTestActivity;

/**
 * Shows query results in FireTestActivity.
 */
public class FireTestListener implements d.e.d.f.h_2<d.e.d.f.B> {
    
    public final FireTestActivity activity;
    
    public FireTestListener(FireTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(d.e.d.f.B queryDocumentSnapshots, d.e.d.f.m e) {
        // Each document in the snapshot gets its own toast, using the document's string form.
        for (d.e.d.f.g_2 doc : queryDocumentSnapshots) {
            Toast.makeText(activity, "" + doc, Toast.LENGTH_SHORT).show();
        }
    }
}
