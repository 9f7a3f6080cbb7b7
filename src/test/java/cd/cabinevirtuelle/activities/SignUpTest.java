/*
 * Tests the sign-up form and the account-type choice that follows it. signUp reuses one Sign_up
 * screen: it types a name and number, clicks, and returns the started intent or null, so field
 * errors stay on the views between calls. choose opens SelectAbonnement, picks a row of its dialog
 * and confirms. Rejected input leaves an error and starts nothing. Accepted input opens
 * SelectAbonnement with the trimmed name and the number, and each account type then leads to its
 * own screen or to an unavailable alert.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static Intent signUp(Sign_up screen, String name, String phone) {
        ((TextView) screen.findViewById(R.id.username)).setText(name);
        ((TextView) screen.findViewById(R.id.phone_number)).setText(phone);
        screen.findViewById(R.id.signup).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void signUpChecksNameAndPhoneThenOpensSelectAbonnement() {
        Sign_up screen = Robolectric.buildActivity(Sign_up.class).setup().get();
        TextView name = screen.findViewById(R.id.username), phone = screen.findViewById(R.id.phone_number);
        // A blank name is refused with the empty-name error before the length rule applies; a
        // two-letter name is refused as too short.
        assertNull(signUp(screen, " ", "0991234567"));
        assertEquals("Veuillez saisir votre nom!", name.getError().toString());
        assertNull(signUp(screen, "Al", "0991234567"));
        assertEquals("Votre nom est trop court!", name.getError().toString());
        for (String bad : new String[]{"0701234567", "+2439912345678"}) {
            // The phone error is cleared before each bad number, so the assertion sees the error
            // set by this attempt and not one left by the previous attempt.
            phone.setError(null);
            assertNull(bad, signUp(screen, "Alice", bad));
            assertEquals("Veuillez saisir un numéro de téléphone valide!", phone.getError().toString());
        }
        // Three forms are accepted: with +243, with 243 and no plus, and a ten-digit number
        // starting 09. A 07 number and a +243 number one digit too long were refused above.
        for (String good : new String[]{"+243991234567", "243991234567", "0901234567"}) {
            assertEquals(good, SelectAbonnement.class.getName(), signUp(screen, "Alice", good).getComponent().getClassName());
        }
        // Spaces around the name are trimmed, and the number is passed on as typed.
        Intent next = signUp(screen, " Alice ", "0991234567");
        assertEquals("Alice", next.getStringExtra("username"));
        assertEquals("0991234567", next.getStringExtra("phoneNumber"));
    }

    /** SelectAbonnement as Sign_up opens it; the account type picked, then "Continuer" on its info. */
    static SelectAbonnement choose(int type) throws Exception {
        // The password extra is passed empty, as the sign-up screen leaves it.
        Intent intent = new Intent().putExtra("username", "Alice").putExtra("phoneNumber", "0991234567").putExtra("password", "");
        SelectAbonnement screen = Robolectric.buildActivity(SelectAbonnement.class, intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, type, type);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        return screen;
    }

    @Test
    public void accountTypesLeadToTheirScreens() throws Exception {
        // Rows 0 and 2 lead to ListDealer with types consommateur and agent. Row 1 starts nothing
        // and shows the not-available alert. Row 3 leads to the email sign-in carrying the number.
        Intent consumer = shadowOf(choose(0)).getNextStartedActivity();
        assertEquals(ListDealer.class.getName(), consumer.getComponent().getClassName());
        assertEquals("consommateur", consumer.getStringExtra("type_compte"));
        assertEquals("Alice", consumer.getStringExtra("username"));
        assertEquals("0991234567", consumer.getStringExtra("phoneNumber"));
        assertEquals("agent", shadowOf(choose(2)).getNextStartedActivity().getStringExtra("type_compte"));

        assertNull(shadowOf(choose(1)).getNextStartedActivity());
        assertEquals("Non disponible!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());

        Intent cabin = shadowOf(choose(3)).getNextStartedActivity();
        assertEquals(LoginWithEmailAndPassword.class.getName(), cabin.getComponent().getClassName());
        assertEquals("0991234567", cabin.getStringExtra("phoneNumber"));
    }
}
