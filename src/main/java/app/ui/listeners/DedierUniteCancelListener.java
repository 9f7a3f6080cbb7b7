/*
 * Acts as a dialog button handler tied to a DedierUnite screen. Its click runs no code, so
 * pressing it leaves the screen's state unchanged.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.DedierUnite;

public class DedierUniteCancelListener implements DialogInterface.OnClickListener {
    public final DedierUnite unite;

    public DedierUniteCancelListener(DedierUnite unite) {
        this.unite = unite;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
