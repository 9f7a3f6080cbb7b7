/*
 * Checks the PIN screen. Entering a PIN in enable mode returns RESULT_OK and opens the home screen
 * that matches the stored user's account type, and the same PIN in unlock mode opens that home
 * again. storedUser sets up a database that holds a single user, enter builds a PIN screen and
 * submits a PIN, and home waits for and consumes the next activity start. A last test checks that
 * CreatePin asks for the PIN screen in enable mode and expects a result.
 */
package cd.cabinevirtuelle.password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.CreatePin;
import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.admin.customers.Tab_customer;
import cd.cabinevirtuelle.agent.MenuAgent;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.models.Users;

@RunWith(RobolectricTestRunner.class)
public class CustomPinActivityTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** A device whose only stored user has this account type. */
    void storedUser(String typeCompte) throws Exception {
        // Closes the database held by the singleton first, so its file is not deleted under an
        // open connection.
        if (DatabaseHolder.instance != null) {
            DatabaseHolder.instance.getDatabase().close();
        }
        // Deleting the file and resetting again leaves only the user inserted below, which matters
        // when eachRoleHasItsHome stores one role after another.
        app.deleteDatabase("cabine_db");
        TestSupport.reset();
        Users user = new Users();
        user.setNom_complet("Alice");
        user.setPhone_number("0991234567");
        user.setType_compte(typeCompte);
        // The insert runs through TestSupport.background; it returns null only because the
        // callable needs a value.
        TestSupport.background(() -> {
            DatabaseHolder.getInstance(app).getDatabase().usersDao().insertUsers(user);
            return null;
        });
    }

    /** Types the PIN on a PIN screen of this type and taps OK; the screen. */
    static CustomPinActivity enter(int type, String pin) {
        // Type 0 enables a PIN and 4 unlocks, matching AppLock's ENABLE_PINLOCK and UNLOCK_PIN
        // under the type extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPinActivity.class).putExtra("type", type);
        CustomPinActivity screen = Robolectric.buildActivity(CustomPinActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(android.R.id.edit)).setText(pin);
        // button1 is the OK button; the screen is returned so the caller can read its result code
        // and its activity starts.
        screen.findViewById(android.R.id.button1).performClick();
        return screen;
    }

    static String home(Activity screen) throws Exception {
        // Polls until a start is recorded, because the home screen may be opened after the click
        // returns, then consumes that start.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void enableThenUnlockOpensTheHomeOfTheRole() throws Exception {
        storedUser("consommateur");
        CustomPinActivity enable = enter(0, "1234");
        // Enable mode reports RESULT_OK to whatever started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(enable).getResultCode());
        assertEquals(MenuConsommateur.class.getName(), home(enable));

        // Within one test the PIN stored by enabling remains, so unlocking with the same 1234
        // opens the same home.
        assertEquals(MenuConsommateur.class.getName(), home(enter(4, "1234")));
    }

    @Test
    public void eachRoleHasItsHome() throws Exception {
        // Account types exactly as stored, each with its expected home; Grossiste maps to the
        // consumer menu.
        String[][] roles = {{"Admin", Tab_Menu.class.getName()}, {"agent", MenuAgent.class.getName()},
                {"admin_local", Tab_customer.class.getName()}, {"Grossiste", MenuConsommateur.class.getName()}};
        for (String[] role : roles) {
            storedUser(role[0]);
            // Each role is enabled on a fresh database, and the role name labels a failing
            // assertion.
            assertEquals(role[0], role[1], home(enter(0, "1234")));
        }
    }

    @Test
    public void createPinOpensThePinToEnable() {
        CreatePin screen = Robolectric.buildActivity(CreatePin.class).setup().get();
        // CreatePin starts the PIN screen for a result as soon as it is set up, with type 0 and
        // request code 11.
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CustomPinActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(0, pin.intent.getIntExtra("type", -1));
        assertEquals(11, pin.requestCode);
    }
}
