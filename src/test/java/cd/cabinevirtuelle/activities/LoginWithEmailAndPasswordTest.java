/*
 * Checks the cabin-account email sign-in against the Firebase Auth and Realtime Database available
 * to tests. setUp registers two accounts that share one password, so the tests tell them apart by
 * email and use another password for the failure case. The local admin account must end on the PIN
 * screen with type 0, with three fields written under clt_phoenix/<uid> and a Room user of type
 * admin_local and dealer phoenix. The other account opens Tab_Menu. Empty fields, a wrong password
 * and a missing network each get their message.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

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
import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.Users;
import cd.cabinevirtuelle.password.CustomPinActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;

@RunWith(RobolectricTestRunner.class)
public class LoginWithEmailAndPasswordTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        FirebaseAuth.addAccount("local.admin@mail.example", "secret");
        FirebaseAuth.addAccount("boss@mail.example", "secret");
    }

    /** The cabin-account screen as SelectAbonnement opens it, the pair typed and sent. */
    static LoginWithEmailAndPassword signIn(String email, String password) throws Exception {
        // The name and number extras are what the screen receives when it is opened from account
        // selection; the tests below find them again in what the sign-in writes.
        Intent intent = new Intent().putExtra("username", "Alice").putExtra("phoneNumber", "0991234567");
        LoginWithEmailAndPassword screen = Robolectric.buildActivity(LoginWithEmailAndPassword.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.email)).setText(email);
        ((TextView) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.signin).performClick();
        TestSupport.waitFor(() -> true);
        return screen;
    }

    @Test
    public void localAdminIsStoredUnderPhoenixAndGoesOnToThePin() throws Exception {
        LoginWithEmailAndPassword screen = signIn("local.admin@mail.example", "secret");
        assertFalse(CommonMethode.progressAlert.isShowing());
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CustomPinActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(0, pin.intent.getIntExtra("type", -1));

        // The child listener collects each key and value under the user's node. onChildAdded also
        // fires for children that already exist, so the map fills whether the write came before or
        // after the listener was attached.
        Map<String, String> written = new HashMap<>();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("clt_phoenix/" + uid).addChildEventListener(new ChildEventListener() {
            public void onChildAdded(DataSnapshot s, String p) { written.put(s.getKey(), s.getValue(String.class)); }
            public void onChildChanged(DataSnapshot s, String p) { }
            public void onChildRemoved(DataSnapshot s) { }
            public void onChildMoved(DataSnapshot s, String p) { }
            public void onCancelled(DatabaseError e) { }
        });
        // Three children are expected: email, phone number and username.
        TestSupport.waitFor(() -> written.size() == 3);
        // A TreeMap sorts the keys, so the string comparison does not depend on HashMap iteration
        // order.
        assertEquals("{cbvi_email=local.admin@mail.example, cbvi_phoneNumber=0991234567, cbvi_username=Alice}",
                new java.util.TreeMap<>(written).toString());

        // The Room lookup runs through TestSupport.background, and waitFor repeats it until a row
        // for the typed number appears.
        TestSupport.waitFor(() -> TestSupport.background(() -> DatabaseHolder.getInstance(screen).getDatabase().usersDao().findUserByPhone("0991234567")) != null);
        Users user = TestSupport.background(() -> DatabaseHolder.getInstance(screen).getDatabase().usersDao().findUserByPhone("0991234567"));
        assertEquals("admin_local", user.getType_compte());
        assertEquals("phoenix", user.getDealer());
    }

    @Test
    public void otherAccountOpensTabMenuAndAFailedSignInGetsItsToast() throws Exception {
        LoginWithEmailAndPassword screen = signIn("boss@mail.example", "secret");
        assertEquals(Tab_Menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The second sign-in uses the same account with a wrong password. Its new screen must show
        // the failure toast and leave the static progress alert closed.
        signIn("boss@mail.example", "wrong");
        assertEquals("Email or password incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(CommonMethode.progressAlert.isShowing());
    }

    @Test
    public void emptyFieldsAndNoNetworkGetTheirMessages() throws Exception {
        // Each case builds a new screen. The alerts are read from the latest dialog in this order:
        // empty email, empty password, no network.
        signIn("", "secret");
        assertEquals("Your Email Address is empty", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        signIn("boss@mail.example", "");
        assertEquals("Your password is empty", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        Context app = RuntimeEnvironment.getApplication();
        // The network is removed only for the third sign-in, so both empty-field cases are checked
        // with a network present.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signIn("boss@mail.example", "secret");
        assertEquals("Check your internet connexion", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // No current user shows that the sign-in stopped at the network check and signed no one
        // in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
