/*
 * Drives the province list on Robolectric. A province tap must start ListVille with that
 * province's towns as a string array under "ville". A town tap must start Signin_compte_cabine
 * with that town as a string under the same key. Without a network, the cabin sign-in must then
 * show its connection alert. tapProvince builds a fresh ListProvince on every call, so each call
 * is one tap on a newly set-up screen, and reset runs before each test so no state carries over
 * between tests.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Context;
import android.net.ConnectivityManager;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ListProvinceTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Returns the intent the tap started, or null if it started none. The position is passed both
     * as the row position and as its id, and performItemClick hands both to the list's item
     * listener; a null view is enough for that.
     */
    static Intent tapProvince(int position) {
        ListProvince screen = Robolectric.buildActivity(ListProvince.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(null, position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void provinceThenTownOpensTheCabinSignIn() {
        // Row 21 must be the province whose first town is Bukavu, as the town list read below
        // checks.
        Intent towns = tapProvince(21);
        assertEquals(ListVille.class.getName(), towns.getComponent().getClassName());
        // The intent the tap started is handed straight to ListVille, so the extras the town
        // screen reads are exactly those the province screen put in.
        ListVille ville = Robolectric.buildActivity(ListVille.class, towns).setup().get();
        ListView list = ville.findViewById(R.id.list);
        assertEquals("Bukavu", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        Intent cabin = shadowOf(ville).getNextStartedActivity();
        assertEquals(Signin_compte_cabine.class.getName(), cabin.getComponent().getClassName());
        assertEquals("Bukavu", cabin.getStringExtra("ville"));

        Signin_compte_cabine screen = Robolectric.buildActivity(Signin_compte_cabine.class, cabin).setup().get();
        // The network is removed after setup and before the click, so the alert shows that the
        // check happens when the button is pressed.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.signin).performClick();
        // The latest dialog must be an androidx AlertDialog; a dialog of any other type fails the
        // cast before the message is compared.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Vérifiez votre connexion internet.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void eachRowOpensTheTownsOfItsProvince() {
        // Three rows are checked: the first, row 9 and row 25. Row 9 must map to a one-town array,
        // and the others are checked by their full list or by their first town.
        ListView rows = Robolectric.buildActivity(ListProvince.class).setup().get().findViewById(R.id.list);
        assertEquals("Bas Uele", rows.getAdapter().getItem(0));
        // tapProvince builds its own screen, so these taps leave the list held in rows untouched.
        assertArrayEquals(new String[]{"Aketi", "Ango", "Bambesa", "Bondo", "Buta", "Poko"}, tapProvince(0).getStringArrayExtra("ville"));
        assertEquals("Kinshasa", rows.getAdapter().getItem(9));
        assertArrayEquals(new String[]{"Kinshasa"}, tapProvince(9).getStringArrayExtra("ville"));
        assertEquals("Tsuapa", rows.getAdapter().getItem(25));
        assertEquals("Befale", tapProvince(25).getStringArrayExtra("ville")[0]);
    }
}
