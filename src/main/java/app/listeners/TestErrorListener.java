package app.listeners;

import android.widget.Toast;

import cd.cabinevirtuelle.activities.ActivityTest;

public class TestErrorListener implements d.b.a.p.a_2 {
    
    public final ActivityTest activity;

    public TestErrorListener(ActivityTest activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(d.b.a.u e) {
        // The error's string form is queued three times as consecutive short toasts.
        Toast.makeText(activity, "Error: " + e, Toast.LENGTH_SHORT).show();
        Toast.makeText(activity, "Error: " + e, Toast.LENGTH_SHORT).show();
        Toast.makeText(activity, "Error: " + e, Toast.LENGTH_SHORT).show();
    }
}
