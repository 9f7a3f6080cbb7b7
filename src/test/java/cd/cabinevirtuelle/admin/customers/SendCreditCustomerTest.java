/*
 * Drives the credit-sending screen under Robolectric from start to finish. Two customers are
 * stored, and an SMS activity that answers smsto ACTION_SENDTO is registered. Each order then goes
 * through the screen's spinners, quantity field and send button. The send helper returns the
 * intent the screen started, so each case checks the operator chosen from the customer's number,
 * the gateway URI, the SMS body and the success dialog. At the end the PushRequest table must hold
 * one row per order, in the order they were sent.
 */
package cd.cabinevirtuelle.admin.customers;

import static cd.cabinevirtuelle.TestSupport.background;
import static cd.cabinevirtuelle.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.database.CabineDatabase;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.PushRequest;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Sending credit to a customer: the chosen customer's number and operator, then the order as SMS to the gateway and its PushRequest row. */
@RunWith(RobolectricTestRunner.class)
public class SendCreditCustomerTest {

    /**
     * The Robolectric application; its package manager and database are the same ones the screen
     * under test uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Selects a customer and a credit type, then waits until the screen shows the expected local
     * number in the phone field before typing the quantity. Clicking before that wait could send
     * the order with a stale or empty number. It then presses the first view labelled Envoyer and
     * returns the next activity the screen started, or null if none.
     */
    private static Intent send(SendCreditCustomer screen, int customer, int type, String quantity, String phone) throws Exception {
        screen.clientSpinner.setSelection(customer);
        screen.creditTypeSpinner.setSelection(type);
        // Runs the pending spinner selection callbacks so the screen reacts to the new positions.
        ShadowLooper.idleMainLooper();
        waitFor(() -> phone.equals(screen.phoneField.getText().toString()));
        screen.quantityField.setText(quantity);
        ArrayList<View> buttons = new ArrayList<>();
        // Finds the button by its visible text; get(0) fails if no view in the window carries that
        // text.
        screen.getWindow().getDecorView().findViewsWithText(buttons, "Envoyer", View.FIND_VIEWS_WITH_TEXT);
        ((Button) buttons.get(0)).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void unitsAndMegasToTheOperatorGateway() throws Exception {
        // Clears app state, so rows left by other tests cannot change the spinner count or the
        // PushRequest rows counted below.
        TestSupport.reset();
        final CabineDatabase db = DatabaseHolder.getInstance(app).getDatabase();
        String[][] customers = {{"Kabila", "+243991234567"}, {"Mbuyi", "+243841234567"}};
        for (String[] c : customers) {
            final Clients client = new Clients();
            client.setUsername(c[0]);
            client.setPhoneNumber(c[1]);
            // The database write runs through TestSupport.background rather than on the test's
            // main thread.
            background(() -> { db.clientsDao().insertClients(client); return null; });
        }
        // Gives the SMS intent a resolvable target: an activity with an ACTION_SENDTO filter in
        // the default category for the smsto scheme.
        ComponentName smsApp = new ComponentName("com.example.sms", "com.example.sms.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(smsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(smsApp, filter);

        SendCreditCustomer screen = Robolectric.buildActivity(SendCreditCustomer.class).setup().get();
        // The spinner holds one entry besides the two stored customers, so the test picks them at
        // positions 1 and 2.
        waitFor(() -> screen.clientSpinner.getCount() == 3);

        // For the customer at position 1, the field must show the stored number in local form:
        // +243991234567 becomes 0991234567.
        Intent units = send(screen, 1, 0, "10", "0991234567");
        assertEquals("Airtel", screen.operatorSpinner.getSelectedItem());
        // Concatenates the intent's smsto URI and its sms_body extra; the body carries the
        // quantity 10 and the local number.
        assertEquals("smsto:+243000000002 cbvi/get/u/10/001/0991234567", units.getData() + " " + units.getStringExtra("sms_body"));
        assertEquals("Effectu\u00e9 avec succ\u00e8s.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());

        // Type 1 with the second customer; its number leads to a different operator and a
        // different gateway URI than the first order.
        Intent megas = send(screen, 2, 1, "5", "0841234567");
        assertEquals("Orange", screen.operatorSpinner.getSelectedItem());
        assertEquals("smsto:+243000000003 cbvi/get/m/5/004/0841234567", megas.getData() + " " + megas.getStringExtra("sms_body"));

        // Polls until both rows exist, because the rows are not guaranteed to be written by the
        // time the send returns.
        waitFor(() -> background(() -> db.pushRequestDao().getAllPushRequests()).size() == 2);
        List<PushRequest> rows = background(() -> db.pushRequestDao().getAllPushRequests());
        StringBuilder seen = new StringBuilder();
        for (PushRequest row : rows) {
            seen.append(row.getType_demande()).append(' ').append(row.getOperateur()).append(' ')
                    .append(row.getQte()).append(' ').append(row.getBeneficiare()).append(';');
        }
        // One entry per row in send order: request type, lowercase operator, quantity and local
        // number.
        assertEquals("unite airtel 10 0991234567;mega orange 5 0841234567;", seen.toString());
    }
}
