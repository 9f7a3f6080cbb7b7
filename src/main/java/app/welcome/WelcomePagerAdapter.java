/*
 * Builds each welcome slide on demand by inflating the layout id at that page's index and
 * attaching it to the pager, which later detaches the same view object.
 */
package app.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cd.cabinevirtuelle.welcome.WelcomeActivity;

/**
 * Pages of the welcome slider: one inflated slide layout per entry of WelcomeActivity.getPages.
 */
public class WelcomePagerAdapter extends PagerAdapter {
    public final WelcomeActivity activity;

    public WelcomePagerAdapter(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the view comes back unattached; addView then attaches it once,
        // and the view itself is returned as the page key that isViewFromObject compares.
        View view = LayoutInflater.from(activity).inflate(WelcomeActivity.getPages(activity)[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return WelcomeActivity.getPages(activity).length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
