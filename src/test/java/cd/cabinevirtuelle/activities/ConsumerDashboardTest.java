/*
 * Follows the consumer's path from the home menu into the Tab_Bottom dashboard and on to the
 * screens it opens. It checks the intent extras carried at each step. The dashboard intent
 * recorded from the home screen is reused to build Tab_Bottom and, later, Tab_Mega, so the
 * operator and subscription values reach them. The recharge fragment's network dialog decides,
 * through the chosen item and button, which screen comes next. The helpers consume the intents
 * recorded on the shadow activities, so each check must follow the click that started that intent.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import c.a.recharge.RechargeFragment;
import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.agent.Dedier_forfait_agent;
import cd.cabinevirtuelle.consommateurs.AbonnementUnite;
import cd.cabinevirtuelle.consommateurs.DedierUnite;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;

@RunWith(RobolectricTestRunner.class)
public class ConsumerDashboardTest {

    static String opened(Tab_Bottom board, String operator) {
        // Consumes the intent that the last navigation started and checks that it passes the
        // capitalized operator and Journalier through, then returns the target class name.
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(operator, next.getStringExtra("operateur"));
        assertEquals("Journalier", next.getStringExtra("Type_abonnement"));
        return next.getComponent().getClassName();
    }

    static String tabs(TabLayout tabs) {
        return tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText();
    }

    /** Picks a network on the recharge page's button: the dialog closes, the next screen gets the network and "unite". */
    static Intent pickNetwork(Fragment recharge, int button, int network, String operator) {
        recharge.getView().findViewById(button).performClick();
        // The click shows the network list as the latest dialog; choosing an item must dismiss it
        // and start the next screen with the lower-case network name and the unite type.
        AlertDialog networks = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(networks.getListView()).performItemClick(network);
        assertFalse(networks.isShowing());
        Intent next = shadowOf(recharge.getActivity()).getNextStartedActivity();
        assertEquals(operator, next.getStringExtra("operateur"));
        assertEquals("unite", next.getStringExtra("type"));
        return next;
    }

    /** Home's subscription choice -> dashboard values; navigation, arcs and "recharger" -> tab screens -> a network picked for my number -> its units order; for another number -> its number screen -> its units dedication. */
    @Test
    public void dashboardShowsItsValuesAndOpensTheTabScreens() {
        TestSupport.reset();
        MenuConsommateur home = Robolectric.buildActivity(MenuConsommateur.class).setup().get();
        home.findViewById(R.id.vodacom).performClick();
        // Choosing item 2 in the subscription dialog on the Vodacom card leads to the Journalier
        // dashboard checked below.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        Intent dashboard = shadowOf(home).getNextStartedActivity();

        Tab_Bottom board = Robolectric.buildActivity(Tab_Bottom.class, dashboard).setup().get();
        assertEquals("Opérateur:  Vodacom", board.tOperateur.getText().toString());
        assertEquals("Abonnement Journalier", board.tAbonnement.getText().toString());
        assertEquals("10000", board.tDemandUnite.getText().toString());
        assertEquals("1500 FC", board.tDemandMega.getText().toString());
        // The two arcs show their progress as plain numbers, while the texts above show the
        // amounts requested.
        assertEquals(2000, board.qtUnites.getProgress());
        assertEquals(500, board.qtMega.getProgress());

        // The bottom navigation, the unit and mega arcs, and recharger each start a tab screen.
        // Every check consumes its intent so the next check reads a fresh one.
        board.bottomNavigation.setSelectedItemId(R.id.mega);
        assertEquals(Tab_Mega.class.getName(), opened(board, "Vodacom"));
        board.bottomNavigation.setSelectedItemId(R.id.unite);
        assertEquals(Tab_Unites.class.getName(), opened(board, "Vodacom"));
        board.qtMega.performClick();
        assertEquals(Tab_Mega.class.getName(), opened(board, "Vodacom"));
        board.qtUnites.performClick();
        assertEquals(Tab_Unites.class.getName(), opened(board, "Vodacom"));
        board.recharger.performClick();
        Intent units = shadowOf(board).getNextStartedActivity();
        assertEquals(Tab_Unites.class.getName(), units.getComponent().getClassName());

        Tab_Unites unitTabs = Robolectric.buildActivity(Tab_Unites.class, units).setup().get();
        assertEquals("RECHARGER|SOS RAPIDE", tabs(unitTabs.tabLayout));
        unitTabs.viewPager.setCurrentItem(1);
        // Moving to page 1 and idling attaches the pages' fragments; the first fragment in the
        // manager is the recharge page of the RECHARGER tab.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment recharge = unitTabs.getSupportFragmentManager().getFragments().get(0);
        assertEquals(RechargeFragment.class, recharge.getClass());
        // Both buttons open the same network dialog, with Orange as item 1 and the same title;
        // each dialog is dismissed so the next lookup finds a new one.
        for (int button : new int[] {R.id.toMyNumber, R.id.toAnother}) {
            recharge.getView().findViewById(button).performClick();
            AlertDialog networks = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Orange", networks.getListView().getAdapter().getItem(1));
            TextView title = networks.findViewById(R.id.alertTitle);
            assertEquals("Sélectionner le réseau", title.getText().toString());
            networks.dismiss();
        }
        // For my own number the chosen network goes straight to the units order, while another
        // number first needs the number screen.
        Intent order = pickNetwork(recharge, R.id.toMyNumber, 1, "orange");
        assertEquals(AbonnementUnite.class.getName(), order.getComponent().getClassName());
        Intent numberScreen = pickNetwork(recharge, R.id.toAnother, 0, "airtel");
        assertEquals(Dedier_forfait_agent.class.getName(), numberScreen.getComponent().getClassName());
        Dedier_forfait_agent number = Robolectric.buildActivity(Dedier_forfait_agent.class, numberScreen).setup().get();
        ((TextView) number.findViewById(R.id.numberPhone)).setText("0991234567");
        number.findViewById(R.id.dedier).performClick();
        Intent dedication = shadowOf(number).getNextStartedActivity();
        assertEquals(DedierUnite.class.getName(), dedication.getComponent().getClassName());
        assertEquals("0991234567", dedication.getStringExtra("phoneNumber"));
        assertEquals("airtel", dedication.getStringExtra("operateur"));

        // Tab_Mega is built from the dashboard intent, and after moving to page 1 the manager
        // holds 2 fragments.
        Tab_Mega megaTabs = Robolectric.buildActivity(Tab_Mega.class, dashboard).setup().get();
        assertEquals("SOS RAPIDE|DEDIER UN FORFAIT", tabs(megaTabs.tabLayout));
        megaTabs.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, megaTabs.getSupportFragmentManager().getFragments().size());
    }
}
