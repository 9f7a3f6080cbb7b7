/*
 * Checks that each choice on the consumer home starts the right screen with the right extras. The
 * choose helper taps an operator image, picks a row in the list dialog it opens, runs the main
 * looper and returns the next started activity. Each call therefore consumes one recorded intent.
 * The test covers rows 0 to 2 of the types dialog, the three buttons, four drawer items and two
 * options-menu dialogs.
 */
package cd.cabinevirtuelle.consommateurs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.Activation;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.activities.Tab_Bottom;
import cd.cabinevirtuelle.password.CustomPinActivity;
import cd.cabinevirtuelle.verify.MenuVerify;

@RunWith(RobolectricTestRunner.class)
public class ConsumerHomeTest {

    /**
     * Returns null if the chosen row started nothing, so a caller would then fail inside screen().
     */
    static Intent choose(MenuConsommateur menu, int image, int item) {
        menu.findViewById(image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fires the dialog's item listener for the given row position.
        shadowOf(dialog.getListView()).performItemClick(item);
        // Runs posted work so that any activity the choice starts is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Operator images -> types dialog -> unit, mega and subscription screens; buttons, drawer and options. */
    @Test
    public void homeOpensWhatEachChoiceNames() {
        TestSupport.reset();
        MenuConsommateur menu = Robolectric.buildActivity(MenuConsommateur.class).setup().get();
        // Row 0 leads to the unit subscription screen, with the operator passed in lowercase.
        Intent units = choose(menu, R.id.airtel, 0);
        assertEquals(AbonnementUnite.class.getName(), screen(units));
        assertEquals("airtel", units.getStringExtra("operateur"));
        Intent megas = choose(menu, R.id.orange, 1);
        assertEquals(AbonnementMega.class.getName(), screen(megas));
        assertEquals("orange", megas.getStringExtra("operateur"));
        assertEquals("vodacom", choose(menu, R.id.vodacom, 0).getStringExtra("operateur"));
        // Row 2 opens the bottom-tab dashboard; here the operator extra is capitalised and
        // Type_abonnement is Journalier.
        Intent dashboard = choose(menu, R.id.africell, 2);
        assertEquals(Tab_Bottom.class.getName(), screen(dashboard));
        assertEquals("Africell", dashboard.getStringExtra("operateur"));
        assertEquals("Journalier", dashboard.getStringExtra("Type_abonnement"));

        menu.findViewById(R.id.btn_dedier).performClick();
        assertEquals(Dedier_forfait.class.getName(), screen(shadowOf(menu).getNextStartedActivity()));
        menu.findViewById(R.id.btn_activer).performClick();
        // The activation button shows a not-yet-available toast.
        assertEquals("Cette fonctionnalité n'est pas encore disponible.", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.btn_verifier).performClick();
        assertEquals(MenuVerify.class.getName(), screen(shadowOf(menu).getNextStartedActivity()));

        Menu drawer = ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu();
        // Paired by index with the screens array: the item at position i must open the screen at
        // position i.
        int[] items = {R.id.nav_historique, R.id.nav_profil, R.id.nav_activation, R.id.nav_code_pin};
        Class<?>[] screens = {HistoriqueActivity.class, Profil.class, Activation.class, CustomPinActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            // Each drawer item must start exactly the paired screen class.
            assertEquals(screens[i].getName(), screen(shadowOf(menu).getNextStartedActivity()));
        }

        shadowOf(menu).clickMenuItem(R.id.action_contact);
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The contact dialog's message begins with a +243 number.
        assertTrue(message.getText().toString().startsWith("+243"));
        shadowOf(menu).clickMenuItem(R.id.action_about);
        shadowOf(Looper.getMainLooper()).idle();
        message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The about dialog's message opens with the app's description.
        assertTrue(message.getText().toString().startsWith("CABVI est une cabine virtuelle"));
    }
}
