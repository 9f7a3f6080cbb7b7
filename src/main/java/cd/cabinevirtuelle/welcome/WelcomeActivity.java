/*
 * onCreate either forwards to Sign_up or builds the slider, after which the pager, its change
 * listener and both buttons move the page. The listener classes reach this activity's views only
 * through the static accessors, and updatePage keeps the dot row in step with the current page.
 */
package cd.cabinevirtuelle.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.prefs.LocalStorage;
import app.welcome.WelcomePagerAdapter;
import app.welcome.listeners.WelcomeNextListener;
import app.welcome.listeners.WelcomePageChangeListener;
import app.welcome.listeners.WelcomeSkipListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Sign_up;

/**
 * Intro slider shown by SplashCreen while the app is not installed. It is shown on the first launch
 * only: later launches go straight on to sign-up.
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Three layouts; the array's length sets the number of dots and is what getPages hands to the
     * listener classes.
     */
    public int[] pages = {R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3};
    public ViewPager viewPager;
    public TextView dots;
    public Button nextButton, skipButton;

    // Accessors used by the listener classes
    public static int getItem(WelcomeActivity activity, int offset) {
        // Not bounded: on the last of three pages, offset 1 gives 3, which is past the last index
        // 2, so callers must compare it with the page count.
        return activity.viewPager.getCurrentItem() + offset;
    }

    public static int[] getPages(WelcomeActivity activity) {
        return activity.pages;
    }

    public static ViewPager getViewPager(WelcomeActivity activity) {
        return activity.viewPager;
    }

    public static Button getNextButton(WelcomeActivity activity) {
        return activity.nextButton;
    }

    public static Button getSkipButton(WelcomeActivity activity) {
        return activity.skipButton;
    }

    /**
     * Marks the page shown in the row of dots.
     */
    public static void updatePage(WelcomeActivity activity, int position) {
        // One character per page, filled for the current one: position 1 of three gives ○●○, and a
        // position outside 0..2 leaves all three hollow.
        String row = "";
        for (int i = 0; i < activity.pages.length; i++) {
            row = row + (i == position ? "\u25CF" : "\u25CB");
        }
        activity.dots.setText(row);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalStorage storage = new LocalStorage(this);
        // A recreated screen (rotation) keeps its slider.
        if (savedInstanceState == null && !storage.isFirstTimeLaunch()) {
            startActivity(new Intent(getApplicationContext(), Sign_up.class));
            finish();
            // Returns before setContentView, so no slider views are built for a forwarded launch.
            return;
        }
        // Cleared as soon as the slider is built, so leaving it at any page still makes later
        // launches skip it.
        storage.setFirstTimeLaunch(false);
        setContentView(R.layout.activity_welcome);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dots = (TextView) findViewById(R.id.layout_dots);
        nextButton = (Button) findViewById(R.id.btn_next);
        skipButton = (Button) findViewById(R.id.btn_skip);
        viewPager.setAdapter(new WelcomePagerAdapter(this));
        viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
        nextButton.setOnClickListener(new WelcomeNextListener(this));
        skipButton.setOnClickListener(new WelcomeSkipListener(this));
        // A new pager starts on page 0, so the dot row begins there.
        updatePage(this, 0);
    }
}
