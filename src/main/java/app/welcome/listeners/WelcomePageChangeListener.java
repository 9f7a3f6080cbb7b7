/*
 * Keeps the welcome screen's buttons in step with the pager. On each page selection it first
 * updates the activity's page state. On the last page it relabels next as start and hides skip,
 * and on any other page it restores both. The scroll callbacks are left empty.
 */
package app.welcome.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.welcome.WelcomeActivity;

public class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final WelcomeActivity activity;

    public WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float offset, int offsetPx) {}

    @Override
    public void onPageSelected(int position) {
        WelcomeActivity.updatePage(activity, position);
        // The else branch matters when swiping back from the last page, which would otherwise keep
        // the start label and the hidden skip button.
        if (position == WelcomeActivity.getPages(activity).length - 1) {
            WelcomeActivity.getNextButton(activity).setText(activity.getString(R.string.start));
            WelcomeActivity.getSkipButton(activity).setVisibility(View.GONE);
        } else {
            WelcomeActivity.getNextButton(activity).setText(activity.getString(R.string.next));
            WelcomeActivity.getSkipButton(activity).setVisibility(View.VISIBLE);
        }
    }
}
