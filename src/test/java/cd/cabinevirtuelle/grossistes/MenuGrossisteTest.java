/*
 * Walks the wholesaler home screen under Robolectric and checks where each entry point leads. An
 * operator image opens a choice dialog whose first item starts the units order with operateur and
 * type extras, and the dedicate button starts the number screen. The drawer's history item starts
 * the history list, and the options menu's about item shows a dialog whose text starts with CABVI.
 */
package cd.cabinevirtuelle.grossistes;

import static org.junit.Assert.assertEquals;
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

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.consommateurs.AbonnementUnite;
import cd.cabinevirtuelle.consommateurs.Dedier_forfait;

@RunWith(RobolectricTestRunner.class)
public class MenuGrossisteTest {

    /** Operator image -> choice dialog -> AbonnementUnite; btn_dedier; drawer and options menu. */
    @Test
    public void homeOpensWhatItNames() {
        TestSupport.reset();
        MenuGrossiste menu = Robolectric.buildActivity(MenuGrossiste.class).setup().get();
        menu.findViewById(R.id.orange).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a view, so the first row is rendered from the adapter; position
        // and id are both 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Each getNextStartedActivity consumes the start it returns, so each check below sees only
        // the start made by its own click.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(AbonnementUnite.class.getName(), next.getComponent().getClassName());
        assertEquals("orange", next.getStringExtra("operateur"));
        assertEquals("unite", next.getStringExtra("type"));

        menu.findViewById(R.id.btn_dedier).performClick();
        assertEquals(Dedier_forfait.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_historique, 0);
        Intent drawer = shadowOf(menu).getNextStartedActivity();
        // Null-safe, so a drawer item that starts nothing fails as a plain mismatch rather than as
        // a NullPointerException.
        assertEquals(HistoriqueActivity.class.getName(), drawer == null ? null : drawer.getComponent().getClassName());
        shadowOf(menu).clickMenuItem(R.id.action_about);
        // Idles the main looper so the about dialog exists before it is read, even if it is shown
        // through posted work.
        ShadowLooper.idleMainLooper();
        // The message view is looked up on whatever dialog is latest, so any dialog type with an
        // android.R.id.message view passes this step.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("CABVI"));
    }
}
