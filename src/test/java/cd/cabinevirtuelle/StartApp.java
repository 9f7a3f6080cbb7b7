/*
 * Runs the app from its splash screen through the chain of screens it opens, and prints each
 * screen's visible text. It can first mark the installation active, then builds the splash,
 * advances the main looper and feeds a granted permission result back to the splash. After that it
 * follows every explicitly started activity in turn. Each screen is built from the exact intent
 * the previous one started, so its extras reach the next screen unchanged. The print and collect
 * methods walk each window's view tree depth first to gather the visible texts.
 */
package cd.cabinevirtuelle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Starts the app in Robolectric as a device would (see README): the Application from the manifest,
 * then the launcher; waits out the splash, answers the permission request, and prints each screen.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dinstalled=true]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads a JVM system property, so only -Dinstalled=true takes this
        // branch; an absent or different value starts the app as a fresh install.
        if (Boolean.getBoolean("installed")) {
            CommonMethode.ActiveInstallation(app, new LocalStorage(app));
        }
        Activity splash = Robolectric.buildActivity(SplashCreen.class).setup().get();
        print(splash);
        // The main looper is paused, so idleFor moves its clock forward 3 s and runs every delayed
        // post that falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // The host's part: the user grants what the splash asked for.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // A new int array holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(10, asked, granted);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The walk stops when a screen starts nothing, or starts an implicit intent with no
        // component (for example a phone call), because no activity class can be resolved for it.
        while (next != null && next.getComponent() != null) {
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // Idling here lets the work posted during setup finish before the screen's text is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    /**
     * Loads the activity class named in the intent's component by reflection; a name that cannot
     * be loaded is rethrown unchecked so the walk fails at once.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        // Prints a header with the activity's simple name, then each collected text on its own
        // indented line, for example "== Foo\n   Hello".
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, so the texts of its
        // children are skipped even if they are marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons count too, but views with empty text add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
