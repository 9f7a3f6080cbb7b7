/*
 * Drives the consumer order screens under Robolectric and checks that each path tried ends at the
 * inactive-account warning, whether it starts by tapping an offer or typing a quantity, on units,
 * megas and their dedicated variants. The static helpers hold the shared steps: intent builds a
 * screen intent with its operateur extra, tapOffer renders and clicks a grid row and accepts the
 * confirmation, inactiveWarning checks the latest dialog, and send submits a typed quantity. Each
 * test starts with TestSupport.reset. The first test then confirms ACTIVER, checks the SMS compose
 * request this produces, and shows that a later dedicated order reports the request as under
 * review.
 */
package cd.cabinevirtuelle.consommateurs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.models.CommonString;

/** Orders begin behind the account-activation check: offer, confirmation, inactive warning, ACTIVER request. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerOrdersTest {

    /**
     * Robolectric's application for this test class, used to register a fake SMS app, grant
     * permissions and reach system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an explicit intent for the given activity class; the tests pass the operator name,
     * such as airtel or orange, under the operateur extra.
     */
    static Intent intent(Class<?> screen, String operator) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("operateur", operator);
    }

    /** Taps an offer, checks its texts, accepts the confirmation. */
    static void tapOffer(Activity screen, GridView grid, int position, String quantity, String price) {
        // getView with a null convertView inflates a fresh row, so the labels checked are the ones
        // the adapter produces for this position, and that same row is then passed to the click.
        android.view.View item = grid.getAdapter().getView(position, null, grid);
        // Exact comparison, so callers give the full label with its line break and any space
        // before it, as the adapter sets it.
        assertEquals(quantity, ((TextView) item.findViewById(R.id.qte_unite)).getText().toString());
        assertEquals(price, ((TextView) item.findViewById(R.id.prix)).getText().toString());
        // The position also serves as the row id; the click must leave an androidx AlertDialog as
        // the latest dialog, or the cast on the next line throws ClassCastException.
        grid.performItemClick(item, position, position);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pour valider votre paiement, vous devez avoir au moins un sms ou 5 unités.",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the positive button runs before the caller
        // inspects the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the latest dialog is the inactive-account SweetAlertDialog with an ACTIVER
     * confirm button, and returns it so the caller can press that button.
     */
    static SweetAlertDialog inactiveWarning() {
        SweetAlertDialog warn = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("votre compte est inactif.", warn.getTitleText());
        assertEquals("ACTIVER", warn.getConfirmText());
        return warn;
    }

    /**
     * Fills the quantity field and presses send, the typed-quantity path that skips the offer
     * grid, then idles the main looper so any dialog posted by the click appears.
     */
    static void send(Activity screen, String quantity) {
        ((TextView) screen.findViewById(R.id.qte)).setText(quantity);
        screen.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unitsReachTheInactiveWarningWhoseActiverSendsTheRequestThenMarksItUnderReview() throws Exception {
        TestSupport.reset();
        // Registers a fake SMS app whose filter accepts SENDTO on the smsto scheme, so the request
        // intent built by ACTIVER has an activity to resolve to.
        ComponentName smsApp = new ComponentName("com.example.sms", "com.example.sms.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(smsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(smsApp, filter);
        // The phone-state permission and a fixed device ID are set up because the SMS body checked
        // below must end with that device ID.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");

        AbonnementUnite units = Robolectric.buildActivity(AbonnementUnite.class, intent(AbonnementUnite.class, "airtel")).setup().get();
        tapOffer(units, units.gridView, 1, "55\nUNITES", "1.000 FC");
        inactiveWarning().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent[] request = new Intent[1];
        // The one-slot array lets the lambda store the intent it finds; waitFor polls until an
        // activity start is recorded, since the start may happen after the click returns.
        TestSupport.waitFor(() -> (request[0] = shadowOf(units).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, request[0].getAction());
        assertEquals("smsto:+243000000000", request[0].getDataString());
        // The body is CommonString.date with the device ID appended.
        assertEquals(CommonString.date + "356938035643809", request[0].getStringExtra("sms_body"));
        // After sending, the latest dialog is the sent confirmation, not the warning.
        assertEquals("Votre demande a été envoyé.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());

        // A typed quantity of 20 on the same screen also stops at the warning; nothing is started
        // because ACTIVER is not pressed this time.
        send(units, "20");
        inactiveWarning();
        assertNull(shadowOf(units).getNextStartedActivity());
        // No reset runs between these steps, so the request sent above still applies when a
        // dedicated-units screen opens on the same operator.
        DedierUnite dedicated = Robolectric.buildActivity(DedierUnite.class,
                intent(DedierUnite.class, "airtel").putExtra("phoneNumber", "+243991234567")).setup().get();
        tapOffer(dedicated, dedicated.gridView, 0, "25 \nUNITES", "500 FC");
        // With a request already sent, an offer tap ends at the under-review title instead of the
        // inactive warning.
        assertEquals("En cours d'examination...", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    @Test
    public void megasReachTheInactiveWarning() {
        TestSupport.reset();
        // Same flow on orange megas without confirming ACTIVER: both the offer tap and a typed 100
        // show the warning and start nothing.
        AbonnementMega megas = Robolectric.buildActivity(AbonnementMega.class, intent(AbonnementMega.class, "orange")).setup().get();
        tapOffer(megas, megas.gridView, 0, "50\nMEGAS", "500 FC");
        inactiveWarning();
        send(megas, "100");
        inactiveWarning();
        assertNull(shadowOf(megas).getNextStartedActivity());
    }

    @Test
    public void dedicationChecksTheNumberThenReachesTheInactiveWarning() {
        TestSupport.reset();
        // Built with no extras, the number screen checks its field before moving on.
        Dedier_forfait number = Robolectric.buildActivity(Dedier_forfait.class).setup().get();
        // Rejected inputs: a number in local format and an international one with one digit too
        // many. Each shows the invalid-number Toast and starts nothing, and the bad value labels a
        // failing assertion.
        for (String bad : new String[] {"0111234567", "+2439912345678"}) {
            number.numberField.setText(bad);
            number.dedierButton.performClick();
            assertEquals(bad, "Le numéro saisi n'est pas valide.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(number).getNextStartedActivity());
        }
        // Without the plus sign the number is still accepted and passed on under numberPhone; only
        // that extra is checked, and getNextStartedActivity consumes this start so the next check
        // sees only the later one.
        number.numberField.setText("243991234567");
        number.dedierButton.performClick();
        assertEquals("243991234567", shadowOf(number).getNextStartedActivity().getStringExtra("numberPhone"));
        // With the plus sign the screen opens MenuDedier and finishes itself.
        number.numberField.setText("+243991234567");
        number.dedierButton.performClick();
        Intent menuIntent = shadowOf(number).getNextStartedActivity();
        assertEquals(MenuDedier.class.getName(), menuIntent.getComponent().getClassName());
        assertTrue(number.isFinishing());

        // The recorded MenuDedier intent is reused, so the entered number travels on to the order
        // screens.
        MenuDedier menu = Robolectric.buildActivity(MenuDedier.class, menuIntent).setup().get();
        menu.findViewById(R.id.airtel).performClick();
        // In the airtel choice list, item 0 leads to dedicated units and carries both the operator
        // and the number; item 1 on orange leads to dedicated megas.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent unitsIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(DedierUnite.class.getName(), unitsIntent.getComponent().getClassName());
        assertEquals("airtel", unitsIntent.getStringExtra("operateur"));
        assertEquals("+243991234567", unitsIntent.getStringExtra("phoneNumber"));
        menu.findViewById(R.id.orange).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent megasIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(DedierMega.class.getName(), megasIntent.getComponent().getClassName());
        assertEquals("orange", megasIntent.getStringExtra("operateur"));

        // Both dedicated screens, built from the menu's intents, stop at the inactive warning:
        // units by an offer tap, megas by a typed quantity.
        DedierUnite units = Robolectric.buildActivity(DedierUnite.class, unitsIntent).setup().get();
        tapOffer(units, units.gridView, 0, "25 \nUNITES", "500 FC");
        inactiveWarning();
        DedierMega megas = Robolectric.buildActivity(DedierMega.class, megasIntent).setup().get();
        send(megas, "100");
        inactiveWarning();
        assertNull(shadowOf(megas).getNextStartedActivity());
    }
}
