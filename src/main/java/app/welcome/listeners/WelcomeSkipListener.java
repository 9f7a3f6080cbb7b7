/*
 * Skip button handler: it leaves the welcome pages at once, opening sign-up and finishing the
 * welcome activity so Back does not return to it.
 */
package app.welcome.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.Sign_up;
import cd.cabinevirtuelle.welcome.WelcomeActivity;

public class WelcomeSkipListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeSkipListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), Sign_up.class));
        activity.finish();
    }
}
