/*
 * Tests the phone-number sign-in against one users document that setUp writes to Firestore with
 * the fields the dealer registration uses. signIn builds a Signin screen, types a number and
 * clicks. A registered number, even with spaces around it, stores that user in Room and opens the
 * PIN screen with type 0, type_agent consommateur and request code 11. An unregistered number gets
 * a toast. Without a network the connection alert shows and nothing is stored.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.models.Users;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

@RunWith(RobolectricTestRunner.class)
public class SigninTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        // A "users" document as ListDealer.registerDealer writes it.
        Map<String, Object> user = new HashMap<>();
        user.put("nom_complet", "Alice");
        user.put("phone_number", "0991234567");
        user.put("password", "");
        // The registration date is stored as a Firestore Timestamp, the type the document holds
        // for it.
        user.put("dateinscritption", new Timestamp(new Date()));
        user.put("type_compte", "consommateur");
        user.put("type_abonnement", "INDIVIDUEL");
        user.put("dureeAbonnement", "Journalier");
        user.put("dealer", "Phoenix");
        user.put("imei", "356938035643809");
        FirebaseFirestore.getInstance().collection("users").add(user);
    }

    static Signin signIn(String phone) throws Exception {
        Signin screen = Robolectric.buildActivity(Signin.class).setup().get();
        ((TextView) screen.findViewById(R.id.phone_number)).setText(phone);
        screen.findViewById(R.id.signin).performClick();
        TestSupport.waitFor(() -> true);
        return screen;
    }

    @Test
    public void knownNumberIsStoredAndGoesOnToThePin() throws Exception {
        // Spaces around the number must not stop the match with the stored number.
        Signin screen = signIn(" 0991234567 ");
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CustomPinActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(0, pin.intent.getIntExtra("type", -1));
        assertEquals("consommateur", pin.intent.getStringExtra("type_agent"));
        assertEquals(11, pin.requestCode);
        // The lookup uses the number without spaces, so the screen stored it trimmed.
        Users user = TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase().usersDao().findUserByPhone("0991234567"));
        assertEquals("Alice", user.getNom_complet());
        assertEquals("Phoenix", user.getDealer());
    }

    @Test
    public void unknownNumberAndNoNetworkGetTheirMessages() throws Exception {
        // An unregistered number gets only a toast.
        signIn("0811234567");
        assertEquals("Vous n'êtes pas encore abonnés", ShadowToast.getTextOfLatestToast());

        // With the network removed, even the registered number is refused and the users table
        // stays empty.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signIn("0991234567");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Vérifiez votre connexion internet.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, (int) TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase().usersDao().getAllUsers().size()));
    }
}
