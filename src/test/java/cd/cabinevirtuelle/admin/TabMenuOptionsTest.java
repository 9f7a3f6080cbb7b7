/*
 * Exercises each item of the admin home's options menu against Firestore, Room and a local API
 * server. setUp resets shared state, starts the server, writes its address to the api_host
 * preference and keeps the Room database; tearDown stops the server. The upload items send stored
 * requests and clients to Firestore collections and to the API, adding only what is not there yet,
 * so a second upload reports the data up to date. Sync copies customer documents down into Room.
 * The remaining items sign in, open screens or show dialogs.
 */
package cd.cabinevirtuelle.admin;

import static cd.cabinevirtuelle.TestSupport.background;
import static cd.cabinevirtuelle.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.action.LoginCallback;
import app.cabine.database.DatabaseHolder;
import cabvi.CabViApiStandIn;
import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.CreateCode;
import cd.cabinevirtuelle.activities.SettingsActivity;
import cd.cabinevirtuelle.agent.MenuAgent;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.database.CabineDatabase;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.PullRequest;
import cd.cabinevirtuelle.models.PushRequest;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/** The options menu of the admin home: uploads, sync-down, connexion, settings and the other items. */
@RunWith(RobolectricTestRunner.class)
public class TabMenuOptionsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private CabViApiStandIn api;
    private CabineDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        api = new CabViApiStandIn(0);
        // commit writes the preference synchronously, so every screen built afterwards reads this
        // host.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_host", api.address()).commit();
        db = DatabaseHolder.getInstance(app).getDatabase();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static List<DocumentSnapshot> docs(String collection) {
        // getResult is read at once; it throws if the task has not completed, so this helper
        // relies on the query finishing before it returns.
        return FirebaseFirestore.getInstance().collection(collection).get().getResult().getDocuments();
    }

    private static String latestSweet() {
        // Fails the test with a ClassCastException if the latest dialog is not a SweetAlertDialog.
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    private Tab_Menu open() {
        return Robolectric.buildActivity(Tab_Menu.class).setup().get();
    }

    /** Sales upload: stored sales not yet in "pushRequest" are added; every one goes to the API; then it is up to date. */
    @Test
    public void uploadPushRequests() throws Exception {
        // The two sales differ only by beneficiary; debtor, operator, quantity and kind are the
        // same.
        for (String benef : new String[]{"+243990000002", "+243810000003"}) {
            final PushRequest push = new PushRequest();
            push.setDebiteur("+243990000001");
            push.setBeneficiare(benef);
            push.setOperateur("airtel");
            push.setQte("10");
            push.setType_demande("unite");
            // The insert goes through TestSupport.background and returns null to fit its
            // value-returning form.
            background(() -> { db.pushRequestDao().insertPushRequests(push); return null; });
        }
        // A pushRequest document with id_request 1 already exists, so the upload must add only the
        // second sale. The collection ends with two documents, the second for the second
        // beneficiary, while the API still receives both sales.
        Map<String, Object> uploaded = new HashMap<>();
        uploaded.put("id_request", 1);
        FirebaseFirestore.getInstance().collection("pushRequest").add(uploaded);
        Tab_Menu menu = open();
        shadowOf(menu).clickMenuItem(R.id.action_upload_request);
        waitFor(() -> docs("pushRequest").size() == 2 && api.received.size() == 2
                && "Info: success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+243810000003", docs("pushRequest").get(1).getString("beneficiaire"));
        for (CabViApiStandIn.Received order : api.received) {
            assertEquals("success", order.answer);
        }
        // The two paths are joined, so the check holds whichever order the API requests arrive in.
        // The expected path pieces are operator, debtor, unites-10, beneficiary and 180.
        assertTrue(api.received.get(0).path.toString() + api.received.get(1).path,
                (api.received.get(0).path.toString() + api.received.get(1).path).contains(
                        "[CabVi, Api, Commandes, airtel, +243990000001, unites-10, +243810000003, 180]"));
        assertEquals("Synchronisation termin\u00e9e", latestSweet());
        // A second upload finds nothing new and leaves two documents.
        shadowOf(menu).clickMenuItem(R.id.action_upload_request);
        waitFor(() -> "Vos donn\u00e9es sont \u00e0 jour.".equals(latestSweet()));
        assertEquals(2, docs("pushRequest").size());
    }

    /** Pull-request upload: into "pullRequest", once each; a second upload finds it up to date. */
    @Test
    public void uploadPullRequests() throws Exception {
        for (String benef : new String[]{"+243990000002", "+243810000003"}) {
            final PullRequest pull = new PullRequest();
            pull.setBeneficiare(benef);
            pull.setOperateur("vodacom");
            pull.setQte("5");
            pull.setType_demande("mega");
            // Nothing is in pullRequest yet, so both stored pull requests must be uploaded, in
            // insertion order.
            background(() -> { db.pullRequestDao().insertPullRequests(pull); return null; });
        }
        Tab_Menu menu = open();
        shadowOf(menu).clickMenuItem(R.id.action_upload_pullrequest);
        waitFor(() -> docs("pullRequest").size() == 2);
        assertEquals("+243990000002", docs("pullRequest").get(0).getString("beneficiaire"));
        shadowOf(menu).clickMenuItem(R.id.action_upload_pullrequest);
        waitFor(() -> "Vos donn\u00e9es sont \u00e0 jour.".equals(latestSweet()));
        assertEquals(2, docs("pullRequest").size());
        // The pull upload leaves pushRequest empty.
        assertEquals(0, docs("pushRequest").size());
    }

    /** Customer upload: the stored clients go to "customers" (once) and to the API; then they are up to date. */
    @Test
    public void uploadCustomers() throws Exception {
        for (String[] c : new String[][]{{"Kabila", "+243990000001"}, {"Jean Mbuyi", "+243810000002"}}) {
            final Clients client = new Clients();
            client.setUsername(c[0]);
            client.setPhoneNumber(c[1]);
            client.setType_compte("Agent");
            background(() -> { db.clientsDao().insertClients(client); return null; });
        }
        Tab_Menu menu = open();
        shadowOf(menu).clickMenuItem(R.id.action_upload_customer);
        waitFor(() -> docs("customers").size() == 2 && api.received.size() == 2);
        // The first document read back is the second client inserted, so this check does not rely
        // on insertion order.
        assertEquals("Jean Mbuyi", docs("customers").get(0).toObject(Clients.class).getUsername());
        String paths = api.received.get(0).path.toString() + api.received.get(1).path;
        // In the API path the number's +243 prefix is replaced by 0, so +243810000002 becomes
        // 0810000002, and the path ends with 0000.
        assertTrue(paths, paths.contains("[CabVi, Api, Clients, Jean Mbuyi, 0810000002, 0000]"));
        assertEquals("success success", api.received.get(0).answer + " " + api.received.get(1).answer);
        shadowOf(menu).clickMenuItem(R.id.action_upload_customer);
        // The up-to-date message for customers is in English, unlike the French one for the
        // request uploads.
        waitFor(() -> "Your data are up to date.".equals(latestSweet()));
        assertEquals(2, docs("customers").size());
    }

    /** With nothing stored, each upload closes its progress dialog. */
    @Test
    public void uploadsWithNothingStored() throws Exception {
        Tab_Menu menu = open();
        // Each upload shows its progress dialog at once, and with nothing stored that dialog must
        // still be dismissed.
        for (int item : new int[]{R.id.action_upload_request, R.id.action_upload_pullrequest, R.id.action_upload_customer}) {
            shadowOf(menu).clickMenuItem(item);
            android.app.Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            waitFor(() -> !progress.isShowing());
        }
    }

    /** Sync-down: the "customers" documents become stored clients once each, with +243 numbers; a 0... number too; a second sync replaces the first's listener. */
    @Test
    public void syncCustomersDown() throws Exception {
        // One number already has +243 and the other starts with 0, so sync-down is seen turning
        // 0810000002 into +243810000002.
        String[][] customers = {{"Kabila", "+243990000001"}, {"Tshala", "0810000002"}};
        for (String[] c : customers) {
            Map<String, Object> doc = new HashMap<>();
            doc.put("username", c[0]);
            doc.put("phoneNumber", c[1]);
            FirebaseFirestore.getInstance().collection("customers").add(doc);
        }
        Tab_Menu menu = open();
        shadowOf(menu).clickMenuItem(R.id.action_sync);
        waitFor(() -> background(() -> db.clientsDao().getAllClients()).size() == 2);
        // The second sync must show at least two more toasts yet keep two clients, so documents
        // already stored are not stored twice.
        final int toasts = ShadowToast.shownToastCount();
        shadowOf(menu).clickMenuItem(R.id.action_sync);
        waitFor(() -> ShadowToast.shownToastCount() >= toasts + 2);
        List<Clients> clients = background(() -> db.clientsDao().getAllClients());
        assertEquals(2, clients.size());
        assertEquals("Kabila +243990000001", clients.get(0).getUsername() + " " + clients.get(0).getPhoneNumber());
        assertEquals("Tshala +243810000002", clients.get(1).getUsername() + " " + clients.get(1).getPhoneNumber());

        // A new document: one listener goes through the three documents, one "Sync completed" each.
        Map<String, Object> doc = new HashMap<>();
        doc.put("username", "Ngoy");
        doc.put("phoneNumber", "+243970000003");
        // Pending tasks are drained before the count is taken, so earlier toasts are not counted
        // in the difference.
        TestSupport.drainTasks();
        final int before = ShadowToast.shownToastCount();
        FirebaseFirestore.getInstance().collection("customers").add(doc);
        ShadowLooper.idleMainLooper();
        TestSupport.drainTasks();
        // One add must raise the count by exactly three: one listener goes through all three
        // documents with one toast each. A listener left from the first sync would add three more.
        assertEquals(before + 3, ShadowToast.shownToastCount());
    }

    /** Connexion: anonymous sign-in says "Connected" and opens the home again; a failure gets its alert. */
    @Test
    public void connexion() throws Exception {
        Tab_Menu menu = open();
        shadowOf(menu).clickMenuItem(R.id.action_connexion);
        // Idling the main looper lets the sign-in completion run before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(Tab_Menu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());

        Tab_Menu other = open();
        // The callback is given an already failed task, so the failure alert is checked without a
        // failing sign-in.
        new LoginCallback(other).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("Erreur, r\u00e9essayez plus tard", latestSweet());
    }

    /** Settings shows the API address; the other items open what they name. */
    @Test
    public void settingsAndOtherItems() throws Exception {
        Tab_Menu menu = open();
        // Each pair is a menu item id and the activity its click must start; all are clicked on
        // the same screen.
        Object[][] items = {{R.id.action_setting, SettingsActivity.class}, {R.id.action_active, CreateCode.class},
                {R.id.action_customer, MenuConsommateur.class}, {R.id.action_agent, MenuAgent.class},
                {R.id.action_refresh, Tab_Menu.class}};
        for (Object[] item : items) {
            shadowOf(menu).clickMenuItem((Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // After these clicks the screen is finishing, so the dialog items are tried on a new one.
        assertTrue(menu.isFinishing());
        Tab_Menu other = open();
        shadowOf(other).clickMenuItem(R.id.action_contact);
        ShadowLooper.idleMainLooper();
        // The contact dialog lists two numbers, one per line.
        assertEquals("+243000000001\n+243000000000",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        shadowOf(other).clickMenuItem(R.id.action_about);
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("CABVI"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        // Idling lets the settings fragment attach before it is looked up by its container id.
        ShadowLooper.idleMainLooper();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        EditTextPreference host = fragment.findPreference("api_host");
        assertEquals("Adresse de l'API CabVi", host.getTitle().toString());
        // The preference shows the host that setUp committed.
        assertEquals(api.address(), host.getText());
    }
}
