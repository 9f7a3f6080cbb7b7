/*
 * Acts as a dialog button handler bound to an AbonnementUnite screen. Its click runs no code, so
 * the screen's state stays as it was.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementUnite;

public class UniteCancelListener implements DialogInterface.OnClickListener{
    public final AbonnementUnite unite;

    public UniteCancelListener(AbonnementUnite unite) {
        this.unite = unite;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
