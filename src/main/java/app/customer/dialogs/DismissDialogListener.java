/*
 * Button handler for the activation-code dialog's "Annuler" choice. It closes the dialog that was
 * tapped, whichever button it was.
 */
package app.customer.dialogs;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final UserActionMenuListener menuListener;

    public DismissDialogListener(UserActionMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
