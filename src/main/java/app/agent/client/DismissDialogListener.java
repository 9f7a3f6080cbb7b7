package app.agent.client;

import android.content.DialogInterface;

/**
 * Cancel button of the activation code dialog. It only closes that dialog.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ClientMenuListener parent;

    public DismissDialogListener(ClientMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
