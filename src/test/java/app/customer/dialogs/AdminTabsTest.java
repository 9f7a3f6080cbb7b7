/*
 * Drives the admin home Tab_Menu under Robolectric. Static helpers store an admin user and clients
 * in the local database, add user documents to Firestore, switch tabs and lay out list rows; each
 * test then acts on rows by tap, long press and menu index. It checks the database, Firestore,
 * started intents, dialogs and toasts. Much of the work under test finishes asynchronously, so
 * results are polled with TestSupport.waitFor rather than read at once, and every test first calls
 * TestSupport.reset.
 */
package app.customer.dialogs;

import static cd.cabinevirtuelle.TestSupport.background;
import static cd.cabinevirtuelle.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.adapter.ItemViewHolder;
import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.DetailClient;
import cd.cabinevirtuelle.activities.UpdateClient;
import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.database.CabineDatabase;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.PushRequest;
import cd.cabinevirtuelle.models.Users;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

/** The tabs of the admin home Tab_Menu: clients, sales, users, dealers. */
@RunWith(RobolectricTestRunner.class)
public class AdminTabsTest {

    /**
     * Goes through the holder singleton on each call, so the helpers and the screens work on one
     * database.
     */
    public static CabineDatabase db() {
        return DatabaseHolder.getInstance(RuntimeEnvironment.getApplication()).getDatabase();
    }

    /** The stored admin user, then the admin home. */
    public static Tab_Menu home() throws Exception {
        Users admin = new Users();
        admin.setNom_complet("Admin");
        admin.setPhone_number("+243990000000");
        admin.setType_compte("admin");
        admin.setDealer("phoenix");
        // The admin row is inserted first; setup() then runs the activity through create, start
        // and resume, so the tabs exist when home returns.
        background(() -> { db().usersDao().insertUsers(admin); return null; });
        return Robolectric.buildActivity(Tab_Menu.class).setup().get();
    }

    /**
     * Tests read client ids back through getAllClients rather than from the returned object.
     */
    public static Clients client(String name, String phone, String etat) throws Exception {
        Clients c = new Clients();
        c.setUsername(name);
        c.setPhoneNumber(phone);
        c.setEtat(etat);
        c.setType_compte("consommateur");
        c.setType_abonnement("INDIVIDUEL");
        c.setDate_abonnement("2024-01-01 10:00:00");
        background(() -> { db().clientsDao().insertClients(c); return null; });
        return c;
    }

    public static RecyclerView list(Tab_Menu menu, int tab) throws Exception {
        menu.tabLayout.getTabAt(tab).select();
        // FragmentPagerAdapter tags each page with this form, built from the pager id and the tab
        // position; the fragment appears only after the selection is processed, hence the wait.
        String tag = "android:switcher:" + R.id.container + ":" + tab;
        waitFor(() -> menu.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return menu.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
    }

    public static View row(RecyclerView rv, int count, int i) throws Exception {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // A measure pass and a 1000 by 4000 layout pass make the RecyclerView create its child
        // views, and getChildAt returns null before them. Child index equals adapter position
        // because nothing is scrolled.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.getChildAt(i);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static String alert() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns the title of the latest dialog only when it is a SweetAlertDialog, else null, so
        // a waitFor on a message keeps polling until that dialog appears.
        return d instanceof SweetAlertDialog ? ((SweetAlertDialog) d).getTitleText() : null;
    }

    @Test
    public void clientsTabListsRefreshesOpensAndActs() throws Exception {
        TestSupport.reset();
        // Inserted before the home is built, so the first load of the clients tab already shows
        // it.
        client("Bemba", "+243810000001", "actif");
        Tab_Menu menu = home();
        RecyclerView rv = list(menu, 0);
        assertEquals("Bemba", text(row(rv, 1, 0), R.id.username));

        client("Kalala", "+243990000002", "actif");
        // The refresh listener is read from the layout's private mListener field and called
        // directly, in place of a swipe; a client added after the first load appears only after
        // this call.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) rv.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        View kalala = row(rv, 2, 1);
        assertEquals("Kalala", text(kalala, R.id.username));
        // Position 1 in getAllClients matches the second row here.
        int id = background(() -> db().clientsDao().getAllClients().get(1).getId_client());

        kalala.performClick();
        Intent detail = shadowOf(menu).getNextStartedActivity();
        assertEquals(DetailClient.class.getName(), detail.getComponent().getClassName());
        // The id travels as a String extra, so the test compares it with "" + id.
        assertEquals("" + id, detail.getStringExtra("id_client"));

        // Long press: the menu, and no tap.
        assertTrue(kalala.performLongClick());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Menu item 0 opens the same detail screen as a tap.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("" + id, shadowOf(menu).getNextStartedActivity().getStringExtra("id_client"));
        kalala.performLongClick();
        // Item 1 opens the edit screen for the same id.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent update = shadowOf(menu).getNextStartedActivity();
        assertEquals(UpdateClient.class.getName(), update.getComponent().getClassName());
        assertEquals("" + id, update.getStringExtra("id_client"));

        kalala.performLongClick();
        // Item 4 changes the state, from actif to inactif here.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        waitFor(() -> "Mise à jour éffectuée.".equals(alert()));
        assertEquals("inactif", background(() -> db().clientsDao().getEtatByPhone("+243990000002")));

        kalala.performLongClick();
        // Item 2 deletes the client, leaving one of the two.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> "Suppression effectuée.".equals(alert()));
        assertEquals(1, (int) background(() -> db().clientsDao().getAllClients().size()));
    }

    static void request(String debtor, String date) throws Exception {
        PushRequest r = new PushRequest();
        r.setDebiteur(debtor);
        r.setDate_request(date);
        r.setOperateur("airtel");
        r.setBeneficiare("+243990000000");
        r.setQte("100");
        r.setType_demande("unite");
        background(() -> { db().pushRequestDao().insertPushRequests(r); return null; });
    }

    @Test
    public void salesTabShowsEachRowsOwnerAndDeletes() throws Exception {
        TestSupport.reset();
        // The client is added after the home is built, so the sales list is refreshed below before
        // its rows are checked.
        Tab_Menu menu = home();
        client("Bemba", "+243810000001", "actif");
        // Debtors are given in local form: 0810000001 matches the client stored as +243810000001,
        // and the unmatched 0990000009 is shown as +243990000009, with the leading 0 replaced by
        // +243.
        request("0810000001", "2024-01-02 10:00:00");
        request("0990000009", "2024-01-01 10:00:00");
        RecyclerView rv = list(menu, 1);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(rv.getParent(), "mListener")).onRefresh();
        View first = row(rv, 2, 0);
        View second = rv.getChildAt(1);
        // A row's owner label fills in after its lookup finishes, so the unmatched row is polled
        // before both labels are checked.
        waitFor(() -> text(second, R.id.user).startsWith("Inconnu"));
        assertEquals("Par: Bemba", text(first, R.id.user));
        assertEquals("Inconnu: +243990000009", text(second, R.id.user));

        assertTrue(second.performLongClick());
        // In the sales menu, delete is item 1, not item 2 as in the clients menu.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "Suppression effectuée.".equals(alert()));
        assertEquals(1, (int) background(() -> db().pushRequestDao().getAllPushRequests().size()));
        // The unmatched request is the one that was removed.
        assertEquals("0810000001", background(() -> db().pushRequestDao().getAllPushRequests().get(0).getDebiteur()));
    }

    static Map<String, Object> user(String name, String phone) {
        Map<String, Object> u = new HashMap<>();
        u.put("nom_complet", name);
        u.put("phone_number", phone);
        u.put("type_compte", "consommateur");
        u.put("type_abonnement", "INDIVIDUEL");
        u.put("dealer", "phoenix");
        u.put("imei", "356938035643809");
        u.put("date_abonnement", "2024-01-01 10:00:00");
        // Added without waiting. The keys match the Users field names, and every user made here
        // shares the same type, dealer, IMEI and date.
        FirebaseFirestore.getInstance().collection("users").add(u);
        return u;
    }

    @Test
    public void usersTabIsLiveConvertsGivesCodeAndDeletes() throws Exception {
        TestSupport.reset();
        Tab_Menu menu = home();
        user("Mbuyi", "0970000003");
        // Tab 3 is the users list, fed live from the users collection.
        RecyclerView rv = list(menu, 3);
        View row = row(rv, 1, 0);
        // Names show in upper case and dates carry a "Date: " prefix.
        assertEquals("MBUYI", text(row, R.id.username));
        assertEquals("Date: 2024-01-01 10:00:00", text(row, R.id.date_abonnement));
        user("Ilunga", "0820000004");
        // The second user arrives without a refresh, and the order of the two rows is not fixed,
        // so the first user's row is picked by its text.
        View mbuyi = "MBUYI".equals(text(row(rv, 2, 0), R.id.username)) ? rv.getChildAt(0) : rv.getChildAt(1);

        // A tap before Convertir: no stored client has this number yet.
        mbuyi.performClick();
        // The tap turns 0970000003 into +243970000003 before looking it up among clients; with no
        // match it shows this message and starts nothing.
        waitFor(() -> "Le numéro +243970000003 n'est pas enregistré.".equals(alert()));
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Convertir: stored once as a client, then the number is taken.
        assertTrue(mbuyi.performLongClick());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Item 3 converts the user: the client keeps the name as entered, not upper case, and
        // starts out actif; a second conversion of the same number is refused.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        waitFor(() -> "Conversion effectuée!".equals(alert()));
        assertEquals("Mbuyi", background(() -> db().clientsDao().getUsernameByPhone("+243970000003")));
        assertEquals("actif", background(() -> db().clientsDao().getEtatByPhone("+243970000003")));
        mbuyi.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        waitFor(() -> "Numéro déjà utilisé".equals(alert()));
        // A tap now opens the detail of the stored client with this number.
        mbuyi.performClick();
        Intent[] detail = new Intent[1];
        // The detail starts only after an asynchronous lookup, so the intent is polled; the
        // one-slot array lets the lambda keep the intent it found.
        waitFor(() -> (detail[0] = shadowOf(menu).getNextStartedActivity()) != null);
        // The only stored client, made by the conversion.
        int id = background(() -> db().clientsDao().getAllClients().get(0).getId_client());
        assertEquals("" + id, detail[0].getStringExtra("id_client"));
        // Building DetailClient from that intent shows the converted client's name.
        DetailClient screen = Robolectric.buildActivity(DetailClient.class, detail[0]).setup().get();
        waitFor(() -> "Nom: Mbuyi".equals(screen.username_view.getText().toString()));

        // Generer le code: the code with Partager and Annuler.
        mbuyi.performLongClick();
        // Item 4 shows the activation code in a plain AlertDialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(code).getMessage().toString();
        assertTrue(message, message.matches("Le code d'activation est: \\d+"));
        code.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the Partager click posted to the main thread before the started intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String sent = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text after ": " is the code, so "...est: 4821" gives "4821", and the shared text
        // must end with it.
        assertTrue(sent, sent.endsWith(message.substring(message.indexOf(": ") + 2)));
        code.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(!code.isShowing());

        // Supprimer: the document goes, and the list follows.
        mbuyi.performLongClick();
        // Item 2 deletes the document; this path reports by toast, and the live list drops to the
        // other user.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> "Suppression effectuée.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("ILUNGA", text(row(rv, 1, 0), R.id.username));
    }

    /** Users tab: an error event keeps the list; a delete that finds no document or fails closes its dialog; a left tab gets no events. */
    @Test
    public void usersTabErrorsFailedDeletesAndLeaving() throws Exception {
        TestSupport.reset();
        Tab_Menu menu = home();
        user("Mbuyi", "0970000003");
        RecyclerView rv = list(menu, 3);
        View mbuyi = row(rv, 1, 0);
        UsersFragment users = (UsersFragment) menu.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":3");
        // Kept to show that an error event does not replace the adapter.
        RecyclerView.Adapter shown = users.adapter;
        // A null snapshot with an exception, as Firestore passes to a listener when a listen
        // fails.
        new UsersEventListener(users).onEvent(null, new FirebaseFirestoreException("denied"));
        assertTrue(shown == users.adapter);

        // The document goes elsewhere while the menu is open: Supprimer finds nothing.
        UserAdapter.setProgressDialog(null);
        mbuyi.performLongClick();
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        // getResult is called at once, so this line needs get() to have completed by then.
        String id = FirebaseFirestore.getInstance().collection("users").get().getResult().getDocuments().get(0).getId();
        // Removed while the menu is open, so item 2 below finds no document to delete.
        FirebaseFirestore.getInstance().collection("users").document(id).delete();
        shadowOf(actions).clickOnItem(2);
        waitFor(() -> UserAdapter.getProgressDialog() != null);
        // Runs the posted work, so the dialog has closed before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(UserAdapter.getProgressDialog().isShowing());

        // A failed lookup closes the dialog too; a failed delete is not reported as done.
        UserQueryListener query = new UserQueryListener(new UserActionMenuListener(new UserLongClickListener((UserAdapter) shown, 0)), actions);
        query.onComplete(Tasks.forException(new FirebaseFirestoreException("denied")));
        assertFalse(UserAdapter.getProgressDialog().isShowing());
        // The delete listener gets its lookup listener and reports the failure by toast.
        new DeleteCompleteListener(query).onComplete(Tasks.forException(new FirebaseFirestoreException("denied")));
        assertEquals("Erreur de suppression, veuillez réessayer", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Away from the tab its view is gone and no event reaches it; back on it, the list is current.
        menu.tabLayout.getTabAt(0).select();
        waitFor(() -> users.getView() == null);
        // Held while the tab is away; the user added below must not replace it.
        RecyclerView.Adapter away = users.adapter;
        user("Ilunga", "0820000004");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(away == users.adapter);
        // Back on the tab only one row shows, since the first user was deleted above.
        assertEquals("ILUNGA", text(row(list(menu, 3), 1, 0), R.id.username));
    }

    /** A row bound without a date and then with one shows the date again. */
    @Test
    public void recycledUserRowShowsItsDate() throws Exception {
        TestSupport.reset();
        Tab_Menu menu = home();
        Users none = new Users();
        none.setNom_complet("Sans");
        Users dated = new Users();
        dated.setNom_complet("Avec");
        dated.setDate_abonnement("2024-01-01 10:00:00");
        // Built directly on the home activity, outside the tab, so only row binding is tested.
        UserAdapter adapter = new UserAdapter(Arrays.asList(none, dated), menu);
        ItemViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(menu), 0);
        adapter.onBindViewHolder(holder, 0);
        // The same holder is rebound, as a RecyclerView does when it recycles a row, so the
        // undated bind must not leave the date hidden for the dated one.
        adapter.onBindViewHolder(holder, 1);
        TextView date = holder.itemView.findViewById(R.id.date_abonnement);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals("Date: 2024-01-01 10:00:00", date.getText().toString());
    }

    @Test
    public void dealersTabFollowsTheDealersNode() throws Exception {
        TestSupport.reset();
        Tab_Menu menu = home();
        // The dealers tab follows the Realtime Database node Dealers: children that are added,
        // changed or removed show in its list rows.
        FirebaseDatabase.getInstance().getReference("Dealers").child("d1").setValue("phoenix");
        menu.tabLayout.getTabAt(4).select();
        waitFor(() -> menu.findViewById(R.id.list) != null && ((ListView) menu.findViewById(R.id.list)).getCount() == 1);
        ListView list = menu.findViewById(R.id.list);
        FirebaseDatabase.getInstance().getReference("Dealers").child("d2").setValue("kin");
        waitFor(() -> list.getCount() == 2);
        // A changed value replaces its row in place instead of adding a new one.
        FirebaseDatabase.getInstance().getReference("Dealers").child("d2").setValue("lubum");
        waitFor(() -> "lubum".equals(list.getItemAtPosition(1)));
        assertEquals("phoenix", list.getItemAtPosition(0));
        // Setting null removes the child, and its row goes with it.
        FirebaseDatabase.getInstance().getReference("Dealers").child("d1").setValue(null);
        waitFor(() -> list.getCount() == 1);
        assertEquals("lubum", list.getItemAtPosition(0));

        // Leave the tab (its view goes), come back: one listener, each name once.
        menu.tabLayout.getTabAt(0).select();
        waitFor(() -> menu.findViewById(R.id.list) == null);
        menu.tabLayout.getTabAt(4).select();
        waitFor(() -> menu.findViewById(R.id.list) != null && ((ListView) menu.findViewById(R.id.list)).getCount() == 1);
        ListView again = menu.findViewById(R.id.list);
        // Two rows after a single add means the name arrived exactly once.
        FirebaseDatabase.getInstance().getReference("Dealers").child("d3").setValue("masina");
        waitFor(() -> "masina".equals(again.getItemAtPosition(again.getCount() - 1)));
        assertEquals(2, again.getCount());
        FirebaseDatabase.getInstance().getReference("Dealers").child("d3").setValue("ngaliema");
        // The change lands on row 1 and leaves row 0 as it was.
        waitFor(() -> "ngaliema".equals(again.getItemAtPosition(1)));
        assertEquals("lubum", again.getItemAtPosition(0));
    }
}
