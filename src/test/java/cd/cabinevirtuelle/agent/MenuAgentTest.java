/*
 * Walks the agent menu under Robolectric. An operator icon opens a list dialog of credit types,
 * the chosen type starts the number screen, and a valid number there starts DedierMega with the
 * number and operator as extras. The number screen is built from the intent the menu started, so
 * the extras pass from one screen to the next. The test ends with the drawer's profile item and
 * the contact option's dialog.
 */
package cd.cabinevirtuelle.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.consommateurs.DedierMega;

@RunWith(RobolectricTestRunner.class)
public class MenuAgentTest {

    /** Operator icon -> type dialog -> number screen -> DedierMega; drawer and options menu. */
    @Test
    public void operatorTypeAndNumberLeadToDedication() {
        TestSupport.reset();
        MenuAgent menu = Robolectric.buildActivity(MenuAgent.class).setup().get();
        menu.findViewById(R.id.vodacom).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Row 1 of the type dialog is the megas entry.
        assertEquals("Mégas", list.getAdapter().getItem(1));
        // Simulates a tap on row 1 with a real row view, which reaches the dialog's item listener.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent numberIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Dedier_forfait_agent.class.getName(), numberIntent.getComponent().getClassName());

        // Built from the intent the menu started, so the menu's extras reach this screen.
        Dedier_forfait_agent number = Robolectric.buildActivity(Dedier_forfait_agent.class, numberIntent).setup().get();
        TextView field = number.findViewById(R.id.numberPhone);
        // Nine digits, a +243 number one digit too long, and a 243 number without the plus are
        // each rejected with the toast and start nothing.
        for (String bad : new String[] {"099123456", "+2439912345678", "2439912345678"}) {
            field.setText(bad);
            number.findViewById(R.id.dedier).performClick();
            assertEquals("Le numéro saisi n'est pas valide.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(number).getNextStartedActivity());
        }
        field.setText("+243991234567");
        number.findViewById(R.id.dedier).performClick();
        // A plus, 243 and nine digits is accepted and passed on unchanged.
        assertEquals("+243991234567", shadowOf(number).getNextStartedActivity().getStringExtra("phoneNumber"));
        field.setText("0991234567");
        number.findViewById(R.id.dedier).performClick();
        Intent next = shadowOf(number).getNextStartedActivity();
        assertEquals(DedierMega.class.getName(), next.getComponent().getClassName());
        // The ten-digit 0-prefixed form is kept as typed; the lowercase operator comes from the
        // icon tapped in the menu.
        assertEquals("0991234567", next.getStringExtra("phoneNumber"));
        assertEquals("vodacom", next.getStringExtra("operateur"));
        // The number screen finishes after forwarding.
        assertTrue(number.isFinishing());

        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profil, 0);
        assertEquals(Profil.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        shadowOf(menu).clickMenuItem(R.id.action_contact);
        // Runs pending work so the contact dialog is showing before its message is read.
        ShadowLooper.idleMainLooper();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("+243"));
    }
}
