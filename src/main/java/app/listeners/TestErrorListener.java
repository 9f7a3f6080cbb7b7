/*
 * Shows a failed Volley request on ActivityTest as toast messages built from the error's string
 * form.
 */
package app.listeners;

import android.widget.Toast;

import cd.cabinevirtuelle.activities.ActivityTest;

public class TestErrorListener implements com.android.volley.Response.ErrorListener {
    
    public final ActivityTest activity;

    public TestErrorListener(ActivityTest activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        // Concatenation uses VolleyError's toString, which gives the class name and message;
        // queued toasts show one after another.
        Toast.makeText(activity, "Error: " + e, Toast.LENGTH_SHORT).show();
        Toast.makeText(activity, "Error: " + e, Toast.LENGTH_SHORT).show();
        Toast.makeText(activity, "Error: " + e, Toast.LENGTH_SHORT).show();
    }
}
