/*
 * Tests agent sign-in reached through the dealer list. setUp writes one dealer to the Realtime
 * Database and two admin_agent documents to Firestore, one per role. signIn opens ListDealer as an
 * agent account, waits for the single dealer row, taps it, then types a space-padded code on
 * Signin_agent. A known code stores one Room user whose type comes from the matching document and
 * opens the PIN screen with request code 11. An unknown code shows its alert and stores nothing.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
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

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.models.Users;
import cd.cabinevirtuelle.password.CustomPinActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

@RunWith(RobolectricTestRunner.class)
public class SigninAgentTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        // This is the only dealer, so the list shows one row, and its value becomes the stored
        // user's dealer.
        FirebaseDatabase.getInstance().getReference("Dealers").child("d1").setValue("Phoenix");
        Map<String, Object> agent = new HashMap<>();
        agent.put("username", "AG01");
        agent.put("admin_type", "agent");
        FirebaseFirestore.getInstance().collection("admin_agent").add(agent);
        Map<String, Object> local = new HashMap<>();
        local.put("username", "LA01");
        local.put("admin_type", "admin_local");
        FirebaseFirestore.getInstance().collection("admin_agent").add(local);
    }

    /** From ListDealer with an agent account: the dealer tapped, then the code typed on Signin_agent. */
    static Signin_agent signIn(String code) throws Exception {
        Intent intent = new Intent().putExtra("type_compte", "agent").putExtra("username", "Bob")
                .putExtra("phoneNumber", "0811234567").putExtra("password", "");
        ListDealer list = Robolectric.buildActivity(ListDealer.class, intent).setup().get();
        ListView view = list.findViewById(R.id.list);
        // The list fills later than setup, so the tap waits for its single row; tapping earlier
        // would find no item at position 0.
        TestSupport.waitFor(() -> view.getAdapter().getCount() == 1);
        view.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Signin_agent.class.getName(), next.getComponent().getClassName());
        Signin_agent screen = Robolectric.buildActivity(Signin_agent.class, next).setup().get();
        ((TextView) screen.findViewById(R.id.code)).setText(" " + code + " ");
        screen.findViewById(R.id.signin).performClick();
        return screen;
    }

    Users storedUser() throws Exception {
        // Polls through background until the users table holds exactly one row, then returns that
        // row.
        TestSupport.waitFor(() -> TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase().usersDao().getAllUsers().size()) == 1);
        return TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase().usersDao().getAllUsers().get(0));
    }

    @Test
    public void agentCodeStoresTheAgentAndOpensThePin() throws Exception {
        Signin_agent screen = signIn("AG01");
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CustomPinActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(0, pin.intent.getIntExtra("type", -1));
        // type_agent carries the document's admin_type as written. The stored type_compte for this
        // code is written as Agent with a capital, while LA01 stores admin_local.
        assertEquals("agent", pin.intent.getStringExtra("type_agent"));
        assertEquals(11, pin.requestCode);
        Users user = storedUser();
        assertEquals("Bob", user.getNom_complet());
        assertEquals("0811234567", user.getPhone_number());
        assertEquals("Agent", user.getType_compte());
        assertEquals("Phoenix", user.getDealer());
    }

    @Test
    public void theDocumentGivesTheRoleAndAnUnknownCodeIsRefused() throws Exception {
        signIn("XX99");
        // The alert is awaited by its type and text, because the lookup finishes after the click
        // returns.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Username incorrect".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        // Zero rows shows that the refused code stored nothing. The LA01 sign-in that follows then
        // stores the single row that storedUser needs.
        assertEquals(0, (int) TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase().usersDao().getAllUsers().size()));

        signIn("LA01");
        assertEquals("admin_local", storedUser().getType_compte());
    }
}
