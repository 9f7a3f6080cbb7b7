/*
 * Fills in three hooks of the library's AppLockActivity; the library runs the PIN entry itself and
 * calls these methods at the matching moments.
 */
package cd.cabinevirtuelle.password;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.pin.PinCallback;
import app.pin.RoleRedirectTask;

import com.github.omadahealth.lollipin.lib.managers.AppLockActivity;

/**
 * PIN screen of the app lock: enables the PIN (type 0) or unlocks with it (type 4), then opens the
 * home of the stored user's role.
 */
public class CustomPinActivity extends AppLockActivity {

    @Override
    public void showForgotDialog() {
        // One PinCallback serves both buttons, so OK and Annuler act on the same object.
        final PinCallback callback = new PinCallback(this);
        new AlertDialog.Builder(this)
                .setTitle("Code PIN oublié")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmClick();
                    }
                })
                .setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelClick();
                    }
                })
                .show();
    }

    /**
     * Failed attempts get no handling here, so the screen stays as the library leaves it.
     */
    @Override
    public void onPinFailure(int attempts) {
    }

    @Override
    public void onPinSuccess(int attempts) {
        // Each correct PIN starts a new RoleRedirectTask on this activity.
        new RoleRedirectTask(this).execute();
    }
}
