/*
 * Checks the admin login screen. login builds a fresh Login screen, types a number and a password,
 * and returns the started intent or null. With the same number, password 00000 opens Tab_Menu and
 * password 12345 opens Tab_customer. An empty password starts nothing and shows the
 * fill-all-fields toast.
 */
package cd.cabinevirtuelle.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.admin.customers.Tab_customer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static Intent login(String phone, String password) {
        Login screen = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) screen.findViewById(R.id.phone_number)).setText(phone);
        ((TextView) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.signin).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void adminPairOpensTabMenuOtherPairsTheDealerHome() {
        assertEquals(Tab_Menu.class.getName(), login("+243000000000", "00000").getComponent().getClassName());
        assertEquals(Tab_customer.class.getName(), login("+243000000000", "12345").getComponent().getClassName());
    }

    @Test
    public void emptyFieldGetsItsToast() {
        assertNull(login("+243000000000", ""));
        assertEquals("Veuillez remplir tous les champs.", ShadowToast.getTextOfLatestToast());
    }
}
