/*
 * Shows a Volley string response on ActivityTest as toasts and checks the text for the words
 * success and incorrect.
 */
package app.listeners;

import android.widget.Toast;

import cd.cabinevirtuelle.activities.ActivityTest;

public class TestResponseListener implements com.android.volley.Response.Listener<String> {
    
    public final ActivityTest activity;
    
    public TestResponseListener(ActivityTest activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The "" + prefix turns a null response into "null" for the toast.
        Toast.makeText(activity, "" + response, Toast.LENGTH_SHORT).show();
        Toast.makeText(activity, "" + response, Toast.LENGTH_SHORT).show();
        Toast.makeText(activity, "" + response, Toast.LENGTH_SHORT).show();

        // Both contains checks are case-sensitive.
        if(!response.contains("success") && !response.contains("incorrect")) {
            response.toLowerCase().contains("timeouterror");
        }
    }
}
