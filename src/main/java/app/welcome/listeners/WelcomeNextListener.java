/*
 * Click handler for the welcome pager's next button. While a page remains it moves the pager
 * forward. Past the last page it opens sign-up and closes the welcome screen.
 */
package app.welcome.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.Sign_up;
import cd.cabinevirtuelle.welcome.WelcomeActivity;

public class WelcomeNextListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeNextListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The target index is compared with the page count and passed to setCurrentItem. With 3
        // pages, a value of 3 means no page is left, so the else branch runs.
        int next = WelcomeActivity.getItem(activity, 1);
        if (next < WelcomeActivity.getPages(activity).length) {
            WelcomeActivity.getViewPager(activity).setCurrentItem(next);
        } else {
            // Last page reached: go on to sign-up
            activity.startActivity(new Intent(activity.getApplicationContext(), Sign_up.class));
            // Finishing removes the welcome screen from the back stack, so Back from sign-up does
            // not return to it.
            activity.finish();
        }
    }
}
