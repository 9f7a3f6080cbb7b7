/*
 * Runs SplashCreen under Robolectric up to the point where it starts the next screen, then checks
 * which screen and extras it chose. A new install gets the welcome slider; an installed app gets
 * the PIN screen, first to enable a PIN and, once one is set, to unlock.
 */
package cd.cabinevirtuelle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;
import cd.cabinevirtuelle.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashCreenTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Shows the version, asks for permissions after 3 s; the answer routes on. */
    static ShadowActivity splashAnswered() {
        SplashCreen splash = Robolectric.buildActivity(SplashCreen.class).setup().get();
        assertEquals("1.1.9", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        // Advances the main looper 3 seconds so the delayed permission request runs; until then
        // nothing has been requested.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Answers with the same permissions and request code 10. A new int array is all zeros, and
        // 0 is PERMISSION_GRANTED, so every permission counts as granted.
        splash.onRequestPermissionsResult(10, asked, new int[asked.length]);
        return shadowOf(splash);
    }

    @Test
    public void newInstallOpensWelcome() {
        Intent next = splashAnswered().getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void installedOpensPinToEnableThenToUnlock() {
        // Marks the app installed, so the splash skips the welcome slider.
        CommonMethode.ActiveInstallation(app, new LocalStorage(app));
        ShadowActivity.IntentForResult enable = splashAnswered().getNextStartedActivityForResult();
        assertEquals(CustomPinActivity.class.getName(), enable.intent.getComponent().getClassName());
        assertEquals(0, enable.intent.getIntExtra("type", -1));
        // Type 0, the enable mode, is sent with request code 11.
        assertEquals(11, enable.requestCode);

        // The user sets a PIN on that screen: the lock is on, the next start unlocks.
        CustomPinActivity pin = Robolectric.buildActivity(CustomPinActivity.class, enable.intent).setup().get();
        ((TextView) pin.findViewById(android.R.id.edit)).setText("1234");
        // The PIN typed into android.R.id.edit is submitted by android.R.id.button1; the next
        // splash then asks for type 4, the unlock mode.
        pin.findViewById(android.R.id.button1).performClick();
        Intent unlock = splashAnswered().getNextStartedActivity();
        assertEquals(CustomPinActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(4, unlock.getIntExtra("type", -1));
    }
}
