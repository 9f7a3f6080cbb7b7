/*
 * Covers screens that each need only a few checks: the admin call screen, the payment form, the
 * API test screen, the Firestore test screen, the operator permission lookup, and three screens
 * that only inflate a layout. Each test drives its activity with Robolectric and grants
 * permissions or registers packages through shadows. Results are read from started intents, toasts
 * and requested permissions. The API test points the api_host preference at a local server object
 * and reads what it received. button finds a view by its visible text rather than by id.
 */
package cd.cabinevirtuelle.activities;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.listeners.FireTestListener;
import cabvi.CabViApiStandIn;
import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.admin.AddCard;
import cd.cabinevirtuelle.models.CommonMethode;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void callAdmDialsTheAdminOnlyWithCallPermission() {
        TestSupport.reset();
        // Without CALL_PHONE the screen starts nothing. After the grant, a second screen must
        // start an ACTION_CALL whose number part ends in #.
        Call_Adm refused = Robolectric.buildActivity(Call_Adm.class).setup().get();
        assertNull(shadowOf(refused).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(Robolectric.buildActivity(Call_Adm.class).setup().get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("+243000000000#", call.getData().getSchemeSpecificPart());
    }

    /** Each empty field and each unchosen spinner gets its Toast; then, once the app is there, the launch. */
    @Test
    public void eazyPayChecksTheFormThenLaunchesThePaymentApp() {
        TestSupport.reset();
        EazyPay pay = Robolectric.buildActivity(EazyPay.class).setup().get();
        // The main looper is idled after setup and after every change, so spinner selection
        // callbacks are delivered before the next click reads the spinners.
        shadowOf(Looper.getMainLooper()).idle();
        String[] toasts = {"Veuillez saisir votre nom.", "Veuillez saisir votre numéro de téléphone.",
                "Veuillez saisir le montant du paiement.", "Veuillez saisir le mot de passe mobile money.",
                "Veuillez selectionner un opérateur valide.", "Veuillez selectionner une devise valide."};
        int[] fields = {R.id.username, R.id.phoneNumber, R.id.montant, R.id.password};
        String[] values = {"Jean", "0810000001", "20", "1234"};
        // Each pass clicks with one thing fewer missing. Pass i expects toast i, then fills field
        // i on passes 0 to 3, and on pass 4 picks operator position 2. For example, pass 0 has
        // everything empty and gets the name toast, and pass 5 has only the currency unchosen.
        for (int i = 0; i < toasts.length; i++) {
            pay.findViewById(R.id.btn_eazy_pay).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < 4) ((TextView) pay.findViewById(fields[i])).setText(values[i]);
            if (i == 4) ((Spinner) pay.findViewById(R.id.operateur)).setSelection(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((Spinner) pay.findViewById(R.id.devise)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btn_eazy_pay).performClick();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(6, ShadowToast.shownToastCount());

        ComponentName payApp = new ComponentName("cd.eazy_pay", "cd.eazy_pay.Main");
        // Registering the activity with a MAIN/LAUNCHER filter lets the package manager resolve a
        // launch intent for that package, which the next click then starts.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(payApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(payApp, launcher);
        pay.findViewById(R.id.btn_eazy_pay).performClick();
        Intent launch = shadowOf(pay).getNextStartedActivity();
        assertEquals(payApp, launch.getComponent());
        // These are the extras the payment app receives, including the key spelled phonNumber.
        // Operator position 2 and currency position 1 read back as the names checked below.
        assertEquals("0810000001", launch.getStringExtra("phonNumber"));
        assertEquals("20", launch.getStringExtra("montant"));
        assertEquals("Dollars", launch.getStringExtra("devise"));
        assertEquals("Airtel Money", launch.getStringExtra("operator"));
        assertEquals("0970000000", launch.getStringExtra("destinationNumberPhone"));
    }

    @Test
    public void activityTestPostsToTheApiAndShowsTheAnswer() throws Exception {
        TestSupport.reset();
        CabViApiStandIn api = new CabViApiStandIn(0);
        // The host is committed before the screen is built, so the screen's request goes to the
        // local server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_host", api.address()).commit();
        ActivityTest screen = Robolectric.buildActivity(ActivityTest.class).setup().get();
        button(screen, "Tester").performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server is stopped before the assertions, which only read what it already recorded.
        api.stop();
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals("Jean Exemple", api.received.get(0).fields.get("clt_name"));
    }

    @Test
    public void fireTestShowsOneToastPerDocument() throws Exception {
        TestSupport.reset();
        // Two customer documents are added first. The button's query must show one toast per
        // document, with the latest naming the second document added.
        for (String name : new String[]{"Mbuyi", "Kasongo"}) {
            Map<String, Object> customer = new HashMap<>();
            customer.put("username", name);
            FirebaseFirestore.getInstance().collection("customers").add(customer);
        }
        FireTestActivity screen = Robolectric.buildActivity(FireTestActivity.class).setup().get();
        button(screen, "Tester Firestore").performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Kasongo"));
        // A failed query shows its error.
        new FireTestListener(screen).onEvent(null, new FirebaseFirestoreException("PERMISSION_DENIED"));
        assertEquals("PERMISSION_DENIED", ShadowToast.getTextOfLatestToast());
    }

    /** The operator lookup asks for the permissions that are missing, by their names, even when others are granted. */
    @Test
    public void operatorLookupAsksForMissingPermissions() {
        TestSupport.reset();
        // Only READ_SMS is granted, so the request must still list SEND_SMS and READ_PHONE_STATE.
        // The full requested list is printed if the check fails.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        FireTestActivity screen = Robolectric.buildActivity(FireTestActivity.class).setup().get();
        CommonMethode.getOperator(screen);
        java.util.List<String> asked = java.util.Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.toString(), asked.contains(Manifest.permission.SEND_SMS) && asked.contains(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void layoutOnlyScreensOpen() {
        // Each screen only has to inflate a layout whose root, under the content frame, is a
        // LinearLayout.
        for (Class<? extends Activity> screen : new Class[]{AddCard.class, ActivitySettings.class, SigninWithPhoneNumber.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
        }
    }

    /**
     * Collects every view in the window whose text contains the given text, ignoring case, and
     * returns the first. With no match, get(0) throws and fails the test.
     */
    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
