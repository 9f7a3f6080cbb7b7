/*
 * Closes the activation-code dialog when its "Annuler" button is pressed. The click index is
 * ignored.
 */
package app.agent.client;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ClientMenuListener menuListener;

    public DismissDialogListener(ClientMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
