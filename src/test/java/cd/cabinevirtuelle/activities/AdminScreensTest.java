/*
 * Exercises the screens reachable from the admin home: adding a client, the client detail and
 * update screens, sending credit, and creating an activation code. Each test clears the
 * singletons, seeds the Room database through helpers shared with AdminTabsTest, and opens the
 * home. It then follows started intents with open, drives the widgets with press and pick, and
 * waits for alerts or database state. Database reads and writes go through background because Room
 * rejects them on the main thread. Steps run in a fixed order, because each screen is built from
 * the intent the previous one recorded.
 */
package cd.cabinevirtuelle.activities;

import static app.customer.dialogs.AdminTabsTest.alert;
import static app.customer.dialogs.AdminTabsTest.client;
import static app.customer.dialogs.AdminTabsTest.db;
import static app.customer.dialogs.AdminTabsTest.home;
import static app.customer.dialogs.AdminTabsTest.list;
import static app.customer.dialogs.AdminTabsTest.row;
import static cd.cabinevirtuelle.TestSupport.background;
import static cd.cabinevirtuelle.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.PushRequest;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The screens the admin home Tab_Menu opens. */
@RunWith(RobolectricTestRunner.class)
public class AdminScreensTest {

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the most recent intent the source screen started and consumes it. The screen is
        // then built from that same intent so its extras arrive. If nothing was started, next is
        // null and the call fails before the assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void press(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so the
        // first match in tree order is the one clicked; with no match, get(0) throws.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void pick(Activity a, int spinner, int item) throws Exception {
        ((Spinner) a.findViewById(spinner)).setSelection(item);
        // Spinner selection callbacks are posted to the main looper, and a condition that always
        // holds idles the looper once so onItemSelected runs before the test goes on.
        waitFor(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addClientStoresTheClientOnce() throws Exception {
        TestSupport.reset();
        Tab_Menu menu = home();
        // The first click opens the fab menu and makes the add-client fab clickable; the second
        // closes it again.
        menu.fab.performClick();
        assertTrue(menu.fabMenuOpen && Tab_Menu.addClientFab.isClickable());
        menu.fab.performClick();
        assertTrue(!menu.fabMenuOpen && !Tab_Menu.addClientFab.isClickable());
        // performClick calls the click listener even when the view is not clickable, so the add
        // screen still opens with the menu closed.
        Tab_Menu.addClientFab.performClick();
        AddClient add = open(menu, AddClient.class);
        pick(add, R.id.type_compte, 1);
        pick(add, R.id.type_abonnement, 2);
        add.username_input.setText("Bemba");
        add.phone_input.setText("0810000001");
        press(add, "Ajouter");
        waitFor(() -> "Enregistrement effectué!".equals(alert()));
        Clients c = background(() -> db().clientsDao().getAllClients().get(0));
        // The local number 0810000001 is stored as +243810000001: the leading 0 is replaced by
        // +243. The dealer column holds phoenix although the test never enters it.
        assertEquals("+243810000001 Bemba consommateur FAMILLE actif phoenix", c.getPhoneNumber() + " " + c.getUsername()
                + " " + c.getType_compte() + " " + c.getType_abonnement() + " " + c.getEtat() + " " + c.getDealer());

        add.username_input.setText("Autre");
        // The same number entered in international form is refused, so the duplicate check
        // compares normalized numbers, and the row count stays at 1.
        add.phone_input.setText("+243810000001");
        press(add, "Ajouter");
        waitFor(() -> "Numéro déjà utilisé".equals(alert()));
        assertEquals(1, (int) background(() -> db().clientsDao().getAllClients().size()));
    }

    @Test
    public void detailShowsTheClientAndUpdateStoresTheEdits() throws Exception {
        TestSupport.reset();
        client("Bemba", "+243810000001", "actif");
        // Two requests name the client as debiteur, which gives the count of 2 that the detail
        // screen shows.
        for (int i = 0; i < 2; i++) {
            PushRequest r = new PushRequest();
            r.setDebiteur("+243810000001");
            r.setBeneficiare("0810000001");
            background(() -> { db().pushRequestDao().insertPushRequests(r); return null; });
        }
        Tab_Menu menu = home();
        row(list(menu, 0), 1, 0).performClick();
        DetailClient detail = open(menu, DetailClient.class);
        // The count arrives after an asynchronous query, so the test waits on it before it reads
        // the name and phone fields.
        waitFor(() -> text(detail, R.id.nbre_commande).equals("Nombre demande : 2"));
        assertEquals("Nom: Bemba", text(detail, R.id.username));
        assertEquals("Téléphone: +243810000001", text(detail, R.id.phone_number));

        press(detail, "Modifier");
        UpdateClient update = open(detail, UpdateClient.class);
        // The update form is filled asynchronously, so the test waits for the old name before it
        // overwrites it; otherwise the late load could replace the new text.
        waitFor(() -> text(update, R.id.nom_client).equals("Bemba"));
        update.nom_client.setText("Bemba Jean");
        update.seuil_commande.setText("300");
        pick(update, R.id.type_abonnement, 3);
        pick(update, R.id.type_compte, 2);
        pick(update, R.id.etat, 2);
        update.update.performClick();
        waitFor(() -> "Mise à jour éffectuée.".equals(alert()));
        Clients c = background(() -> db().clientsDao().getAllClients().get(0));
        assertEquals("Bemba Jean +243810000001 ENTREPRISE grossiste inactif 300", c.getUsername() + " " + c.getPhoneNumber()
                + " " + c.getType_abonnement() + " " + c.getType_compte() + " " + c.getEtat() + " " + c.getSeuil());
    }

    @Test
    public void sendCreditCallsStoresAndTellsOrRefuses() throws Exception {
        TestSupport.reset();
        client("Bemba", "+243810000001", "actif");
        client("Kabasele", "+243970000002", "inactif");
        // Sets Bemba to actif with a value of 500, which lies between the 100 that goes through
        // below and the 600 that is refused.
        background(() -> { db().clientsDao().updateClient("Bemba", "+243810000001", null, null, null, "actif", "phoenix", 500,
                db().clientsDao().getAllClients().get(0).getId_client()); return null; });
        Tab_Menu menu = home();
        Tab_Menu.rechargeFab.performClick();
        SendCredit send = open(menu, SendCredit.class);
        // Two clients give three adapter entries, so client items begin at position 1: Bemba at 1
        // and Kabasele at 2.
        waitFor(() -> send.clientSpin.getAdapter() != null && send.clientSpin.getAdapter().getCount() == 3);
        pick(send, R.id.list_client, 1);
        // Picking a client shows the local form of the number and sets the operator from its
        // prefix: 081 gives Vodacom here, and 097 gives Airtel below.
        waitFor(() -> text(send, R.id.phone_number).equals("0810000001"));
        assertEquals("Vodacom", send.operator);
        pick(send, R.id.type_credit, 0);
        send.qte.setText("100");
        press(send, "Envoyer");
        Intent call = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The # of the dialled code is percent-encoded as %23 in the data string, and the number
        // and quantity are the last two fields.
        assertEquals("tel:*1117*01*0107*0810000001*100%23", call.getDataString());
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+243810000001", sms.getDestinationAddress());
        assertEquals(" vous avez dédié 100 unités au 0810000001", sms.getText());
        // The request is stored off the main thread, so the test polls until exactly one row
        // exists for the number.
        waitFor(() -> background(() -> db().pushRequestDao().countByPhone("+243810000001")) == 1);

        // Over the threshold: the Toast and the SMS, no call.
        send.qte.setText("600");
        press(send, "Envoyer");
        assertEquals("La quantité demandée au supérerieur au seuil du client", ShadowToast.getTextOfLatestToast());
        assertEquals("La quantité demandée au supérerieur à votre seuil maximal",
                shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        // An inactive client: the Toast and the SMS.
        pick(send, R.id.list_client, 2);
        waitFor(() -> text(send, R.id.phone_number).equals("0970000002"));
        assertEquals("Airtel", send.operator);
        send.qte.setText("10");
        press(send, "Envoyer");
        assertEquals("Le compte de +243970000002 est inactif.", ShadowToast.getTextOfLatestToast());
        sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+243970000002 Votre compte a été desactivé. contactez votre fournisseur.", sms.getDestinationAddress() + " " + sms.getText());
        // Neither refusal starts a call, and the count of 1 shows that neither refused attempt
        // stored a request.
        assertEquals(null, shadowOf(send).getNextStartedActivity());
        assertEquals(1, (int) background(() -> db().pushRequestDao().getAllPushRequests().size()));
    }

    @Test
    public void createCodeShowsAndStoresOneCode() throws Exception {
        TestSupport.reset();
        Tab_Menu menu = home();
        shadowOf(menu).clickMenuItem(R.id.action_active);
        CreateCode create = open(menu, CreateCode.class);
        // Generating with an empty identifier shows an error alert at once.
        create.generer.performClick();
        assertEquals("Erreur!!", alert());

        create.identifiant.setText("356938035643809");
        create.generer.performClick();
        waitFor(() -> "Généré avec succès!".equals(alert()));
        assertEquals(View.VISIBLE, create.code_genere.getVisibility());
        assertTrue(text(create, R.id.code_genere).matches("\\d+"));
        assertEquals("", text(create, R.id.identifiant));
        // The short sleep and the extra idle let any late callbacks run, so the count of exactly 1
        // below shows the success dialog appeared only once.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SweetAlertDialog
                && "Généré avec succès!".equals(((SweetAlertDialog) d).getTitleText())).count());
        String rows = background(() -> {
            // Reads the Codes table through the open helper with raw SQL; exactly one row, with
            // the entered identifier, must exist.
            Cursor c = db().getOpenHelper().getReadableDatabase().query("select identifiant from Codes");
            StringBuilder s = new StringBuilder();
            while (c.moveToNext()) s.append(c.getString(0)).append(';');
            c.close();
            return s.toString();
        });
        assertEquals("356938035643809;", rows);
    }
}
