/*
 * Exercises the dealer home activity under Robolectric, mainly its USERS tab, which lists
 * Firestore "users" documents whose dealer matches the dealer in the local Users table. Each test
 * resets app state, seeds Room and Firestore, builds the activity and moves the ViewPager to the
 * page it needs; the fragment is then looked up through the fragment manager. The long-press
 * actions are checked by their effects: a Clients row, a share intent, a deleted document, toasts
 * and the state of the shared progress dialog. Failure paths are driven by calling the listener
 * classes directly with failed Tasks. The last test covers the floating action menu and the
 * options menu, including a customer upload that reaches a CabViApiStandIn server.
 */
package cd.cabinevirtuelle.admin.customers;

import static cd.cabinevirtuelle.TestSupport.background;
import static cd.cabinevirtuelle.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.agent.client.ClientLongClickListener;
import app.agent.client.ClientMenuListener;
import app.agent.client.ClientsAdapter;
import app.agent.client.ClientsFragment;
import app.agent.client.DeleteClientListener;
import app.agent.client.DeleteCompleteListener;
import app.agent.client.UsersLoadListener;
import app.cabine.database.DatabaseHolder;
import cabvi.CabViApiStandIn;
import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.AddClient;
import cd.cabinevirtuelle.database.CabineDatabase;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.Users;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The dealer home (admin_local). */
@RunWith(RobolectricTestRunner.class)
public class TabCustomerTest {

    /**
     * The Robolectric application, shared with the activity under test for its database and
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a consumer document with the fields the tab shows. The dealer field decides whether
     * the document appears: D1 matches the stored dealer and D2 does not.
     */
    private static Map<String, Object> user(String name, String phone, String dealer) {
        Map<String, Object> user = new HashMap<>();
        user.put("nom_complet", name);
        user.put("phone_number", phone);
        user.put("type_compte", "Consommateur");
        user.put("dealer", dealer);
        user.put("imei", "356938035643809");
        return user;
    }

    /** The dealer D1 stored, Kabila (D1) and Other (D2) in "users", then the dealer home on its USERS tab. */
    private Tab_customer usersTab() throws Exception {
        // Resets app state so earlier tests leave no rows or documents behind.
        TestSupport.reset();
        final CabineDatabase db = DatabaseHolder.getInstance(app).getDatabase();
        final Users me = new Users();
        me.setNom_complet("Cabine Gombe");
        me.setDealer("D1");
        // This local Users row supplies the dealer code D1 that the USERS tab filters on.
        background(() -> { db.usersDao().insertUsers(me); return null; });
        // The adds are not awaited; callers wait on the rendered list instead.
        FirebaseFirestore.getInstance().collection("users").add(user("Kabila", "0990000001", "D1"));
        FirebaseFirestore.getInstance().collection("users").add(user("Other", "0810000002", "D2"));

        // setup runs the activity through resume; setCurrentItem(2) moves to the USERS page so its
        // fragment gets created.
        Tab_customer home = Robolectric.buildActivity(Tab_customer.class).setup().get();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(2);
        // Lets the page change and its fragment transactions run before the caller searches for
        // the fragment.
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Returns the first attached ClientsFragment, or null if the USERS page has not been created
     * yet.
     */
    private static ClientsFragment usersFragment(Tab_customer home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientsFragment) return (ClientsFragment) f;
        }
        return null;
    }

    /** USERS lists this dealer's users; long press: Convertir stores the client (a tap then opens its detail), Generer le code shares, Supprimer deletes. */
    @Test
    public void usersTabOfThisDealer() throws Exception {
        Tab_customer home = usersTab();
        final CabineDatabase db = DatabaseHolder.getInstance(app).getDatabase();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Tab order is CUSTOMERS, SALES, USERS, which is why the USERS page is index 2.
        assertEquals("CUSTOMERS SALES USERS", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        final RecyclerView list = usersFragment(home).recyclerView;
        // Exactly one row shows that the D2 document is filtered out, and the wait covers the
        // listener filling the adapter.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The username is shown upper-cased.
        assertEquals("KABILA", ((TextView) list.getChildAt(0).findViewById(R.id.username)).getText().toString());

        // The long press is consumed: the menu opens, the tap does not.
        assertTrue(list.getChildAt(0).performLongClick());
        // Item 3 of the long-press menu is the conversion.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Conversion effectu\u00e9e!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        List<Clients> clients = background(() -> db.clientsDao().getAllClients());
        // Conversion stores the phone with +243 in place of the leading 0 (0990000001 becomes
        // +243990000001), the state actif and the dealer code.
        assertEquals("+243990000001 actif D1", clients.get(0).getPhoneNumber() + " " + clients.get(0).getEtat() + " " + clients.get(0).getDealer());
        // Once converted, a plain tap opens the detail screen with the new row's id passed as a
        // string extra.
        list.getChildAt(0).performClick();
        Intent[] detail = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled for.
        waitFor(() -> (detail[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals("" + clients.get(0).getId_client(), detail[0].getStringExtra("id_client"));

        list.getChildAt(0).performLongClick();
        // Item 4 opens the activation-code dialog; pressing its positive button starts the share.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(code).getMessage().toString();
        assertTrue(message.startsWith("Le code d'activation est: "));
        code.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The started intent carries the share intent in EXTRA_INTENT, which is how a chooser
        // wraps it.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The prefix "Le code d'activation est: " is 26 characters long, so substring(26) is the
        // code alone, and the shared text must end with it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(message.substring(26)));

        list.getChildAt(0).performLongClick();
        // Item 2 deletes the user's document.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> "Suppression effectu\u00e9e.".equals(ShadowToast.getTextOfLatestToast()));
        // Only the other dealer's document remains.
        assertEquals(1, FirebaseFirestore.getInstance().collection("users").get().getResult().size());
        waitFor(() -> list.getChildCount() == 0);
    }

    /** USERS: an error event keeps the list; a delete that finds no document or fails closes its dialog; a left tab gets no events. */
    @Test
    public void usersTabErrorsFailedDeletesAndLeaving() throws Exception {
        Tab_customer home = usersTab();
        ClientsFragment users = usersFragment(home);
        waitFor(() -> users.recyclerView.getChildCount() == 1);
        RecyclerView.Adapter shown = users.adapter;
        // A null snapshot together with an exception is how an error event arrives.
        new UsersLoadListener(users).onEvent(null, new FirebaseFirestoreException("denied"));
        // Compares by reference: the error must leave the same adapter in place, not replace or
        // clear it.
        assertTrue(shown == users.adapter);

        // The document goes elsewhere while the menu is open: Supprimer finds nothing.
        ClientsAdapter.setProgressDialog(null);
        users.recyclerView.getChildAt(0).performLongClick();
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        // Deletes the listed document while the menu is still open, so the lookup behind Supprimer
        // finds nothing.
        String id = FirebaseFirestore.getInstance().collection("users").get().getResult().getDocuments().get(0).getId();
        FirebaseFirestore.getInstance().collection("users").document(id).delete();
        shadowOf(actions).clickOnItem(2);
        waitFor(() -> ClientsAdapter.getProgressDialog() != null);
        ShadowLooper.idleMainLooper();
        // The dialog must be dismissed even though nothing was deleted.
        assertFalse(ClientsAdapter.getProgressDialog().isShowing());

        // A failed lookup closes the dialog too; a failed delete is not reported as done.
        DeleteClientListener lookup = new DeleteClientListener(new ClientMenuListener(new ClientLongClickListener((ClientsAdapter) shown, 0)), actions);
        lookup.onComplete(Tasks.forException(new FirebaseFirestoreException("denied")));
        assertFalse(ClientsAdapter.getProgressDialog().isShowing());
        // A failed delete shows the error toast instead of the success one.
        new DeleteCompleteListener(lookup).onComplete(Tasks.forException(new FirebaseFirestoreException("denied")));
        assertEquals("Erreur de suppression, veuillez r\u00e9essayer", ShadowToast.getTextOfLatestToast());

        // Away from the tab its view is gone and no event reaches it; back on it, the list is current.
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(0);
        // Leaving the page destroys the fragment's view while the fragment object stays.
        waitFor(() -> users.getView() == null);
        RecyclerView.Adapter away = users.adapter;
        FirebaseFirestore.getInstance().collection("users").add(user("Mutombo", "0970000003", "D1"));
        ShadowLooper.idleMainLooper();
        // The adapter is unchanged, which shows the added document produced no update while the
        // page was away.
        assertTrue(away == users.adapter);
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(2);
        // Back on the page, the list shows the current data: one row, the new user, since the
        // earlier user was deleted.
        waitFor(() -> users.recyclerView.getChildCount() == 1);
        assertEquals("MUTOMBO", ((TextView) users.recyclerView.getChildAt(0).findViewById(R.id.username)).getText().toString());
    }

    /** The FAB menu opens AddClient and SendCreditCustomer; the options upload customers and open the other menus. */
    @Test
    public void fabMenuAndOptions() throws Exception {
        TestSupport.reset();
        // The server's address is written to the api_host preference, where the upload reads its
        // host from.
        CabViApiStandIn api = new CabViApiStandIn(0);
        // commit writes synchronously, so the host is stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_host", api.address()).commit();
        final Clients client = new Clients();
        client.setUsername("Kabila");
        client.setPhoneNumber("+243990000001");
        background(() -> { DatabaseHolder.getInstance(app).getDatabase().clientsDao().insertClients(client); return null; });

        Tab_customer home = Robolectric.buildActivity(Tab_customer.class).setup().get();
        home.findViewById(R.id.fab).performClick();
        // Opening the FAB menu makes the static child buttons clickable and sets fabMenuOpen.
        assertTrue(Tab_customer.fabAddClient.isClickable() && home.fabMenuOpen);
        Tab_customer.fabAddClient.performClick();
        assertEquals(AddClient.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Tab_customer.fabRecharge.performClick();
        assertEquals(SendCreditCustomer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The client option uploads the stored customer both to the Firestore customers collection
        // and to the API; the wait covers both.
        shadowOf(home).clickMenuItem(R.id.action_client);
        waitFor(() -> FirebaseFirestore.getInstance().collection("customers").get().getResult().size() == 1
                && api.received.size() == 1);
        // The answer the server recorded for its single request.
        assertEquals("success", api.received.get(0).answer);
        api.stop();
        // Each option is matched by class-name suffix; the refresh option starts Tab_customer
        // again.
        Object[][] items = {{R.id.action_customer, "MenuConsommateur"}, {R.id.action_agent, "MenuAgent"}, {R.id.action_refresh, "Tab_customer"}};
        for (Object[] item : items) {
            shadowOf(home).clickMenuItem((Integer) item[0]);
            assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("." + item[1]));
        }
        // After these options the activity is finishing.
        assertTrue(home.isFinishing());
    }
}
