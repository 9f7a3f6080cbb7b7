/*
 * Checks that the verify and activation menus dial an operator code. Tapping an operator image
 * opens a list dialog, and choosing an item starts an ACTION_CALL whose tel URI carries the code,
 * with # percent-encoded as %23. choose drives that path and returns the started intent, or null
 * when nothing was started. The verify test shows that the call starts only once CALL_PHONE is
 * granted.
 */
package cd.cabinevirtuelle.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activation.MenuActivation;

@RunWith(RobolectricTestRunner.class)
public class UssdMenusTest {

    /**
     * Clicks the image, picks the item through the shadow of the dialog's ListView, idles the main
     * looper, then consumes the next started activity.
     */
    static Intent choose(Activity menu, int image, int item) {
        menu.findViewById(image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void verifyDialsTheOperatorsCodeOnlyWithCallPermission() {
        TestSupport.reset();
        MenuVerify menu = Robolectric.buildActivity(MenuVerify.class).setup().get();
        // Without CALL_PHONE, the same choice starts no activity.
        assertNull(choose(menu, R.id.airtel, 1));
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = choose(menu, R.id.airtel, 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*565%23", call.getDataString());
    }

    @Test
    public void activationDialsTheCodeOfTheChosenType() {
        TestSupport.reset();
        MenuActivation menu = Robolectric.buildActivity(MenuActivation.class).setup().get();
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Item 0 under the vodacom image of the activation menu.
        Intent call = choose(menu, R.id.vodacom, 0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*100%23", call.getDataString());
    }
}
