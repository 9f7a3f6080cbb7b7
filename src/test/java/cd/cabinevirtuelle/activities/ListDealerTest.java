/*
 * Tests consumer registration on the dealer list screen against the Firebase test instances and
 * Room. Before each test, setUp clears the singletons, grants the phone-state permission and
 * writes two dealers to the Realtime Database. The screen then loads these dealers into its list.
 * registerWithDealer opens the screen with consumer extras, waits for both dealers, taps one and
 * answers the two choice dialogs that follow. The tests then check either the Firestore document,
 * the local user and the PIN screen request, or the refusal of a number that is already in
 * Firestore.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.List;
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
import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.Users;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

@RunWith(RobolectricTestRunner.class)
public class ListDealerTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The two dealers must exist before the screen is built, because its list is filled from
        // this node and registerWithDealer waits for exactly 2 entries.
        FirebaseDatabase.getInstance().getReference("Dealers").child("d1").setValue("Cabine Virtuelle");
        FirebaseDatabase.getInstance().getReference("Dealers").child("d2").setValue("Phoenix");
    }

    /** ListDealer as the consumer account type opens it; taps the dealer, then the first category and duration. */
    static ListDealer registerWithDealer(int position) throws Exception {
        Intent intent = new Intent().putExtra("type_compte", "consommateur").putExtra("username", "Alice")
                .putExtra("phoneNumber", "0991234567").putExtra("password", "");
        ListDealer screen = Robolectric.buildActivity(ListDealer.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // The dealer list fills asynchronously, so the test waits before tapping. Position 1 ends
        // up as Phoenix, as the later assertions show.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, position, position);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        return screen;
    }

    @Test
    public void consumerRegistersWithADealerAndGoesOnToThePin() throws Exception {
        ListDealer screen = registerWithDealer(1);
        // The installation flag is set only when registration completes, so the test waits on it
        // before it looks for the next screen.
        TestSupport.waitFor(() -> CommonMethode.checkInstallation(screen, new LocalStorage(app)));

        // The PIN screen is started for a result with type 0 and request code 11, which are the
        // values checked here.
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CustomPinActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(0, pin.intent.getIntExtra("type", -1));
        assertEquals(11, pin.requestCode);

        // The phone number must match exactly one Firestore user document, and that document
        // carries the chosen subscription, duration and dealer.
        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection("users")
                .whereEqualTo("phone_number", "0991234567").get().getResult().getDocuments();
        assertEquals(1, docs.size());
        assertEquals("INDIVIDUEL", docs.get(0).get("type_abonnement"));
        assertEquals("Journalier", docs.get(0).get("dureeAbonnement"));
        assertEquals("Phoenix", docs.get(0).get("dealer"));

        // The same choices are saved locally, read back off the main thread because Room rejects
        // main-thread queries.
        Users user = TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase().usersDao().findUserByPhone("0991234567"));
        assertEquals("consommateur", user.getType_compte());
        assertEquals("INDIVIDUEL", user.getType_abonnement());
        assertEquals("Journalier", user.getDureeAbonnement());
        assertEquals("Phoenix", user.getDealer());
    }

    @Test
    public void aNumberAlreadyRegisteredIsRefused() throws Exception {
        Map<String, Object> existing = new HashMap<>();
        existing.put("phone_number", "0991234567");
        // A document with the same phone number in the users collection makes registration fail
        // the uniqueness check.
        FirebaseFirestore.getInstance().collection("users").add(existing);
        ListDealer screen = registerWithDealer(0);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Ce numero de téléphone est déjà utilisé.", ShadowToast.getTextOfLatestToast());
        // A refused number starts no PIN screen, and the screen's update dialog is not left
        // showing.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertFalse(ListDealer.getUpdateDialog().isShowing());
    }
}
