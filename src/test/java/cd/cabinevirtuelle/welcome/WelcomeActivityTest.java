/*
 * Checks the onboarding pager of WelcomeActivity. Next steps through three pages, shown by which
 * of three indicator characters differs; on the last page the button reads Commencer, Skip is
 * hidden, and a further Next opens Sign_up. Skip opens Sign_up at once and finishes the screen,
 * and a later launch then goes straight to Sign_up, so the choice persists. The reset in setUp
 * lets each test start from a first launch.
 */
package cd.cabinevirtuelle.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.Sign_up;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void nextThroughThePagesOpensSignUp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView next = welcome.findViewById(R.id.btn_next);
        TextView dots = welcome.findViewById(R.id.layout_dots);
        // The indicator has one character per page, and the odd one moves from first to third
        // place as Next is pressed.
        assertEquals("\u25CF\u25CB\u25CB", dots.getText().toString());
        next.performClick();
        assertEquals("\u25CB\u25CF\u25CB", dots.getText().toString());
        next.performClick();
        assertEquals("\u25CB\u25CB\u25CF", dots.getText().toString());
        assertEquals("Commencer", next.getText().toString());
        assertEquals(View.GONE, welcome.findViewById(R.id.btn_skip).getVisibility());
        // Nothing has started yet: on the last page, only a further Next leaves the screen.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        next.performClick();
        assertEquals(Sign_up.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipOpensSignUpAndTheNextLaunchGoesThereToo() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_skip).performClick();
        assertEquals(Sign_up.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // A second instance in the same test, after skipping, starts Sign_up during setup without
        // any click.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(Sign_up.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
