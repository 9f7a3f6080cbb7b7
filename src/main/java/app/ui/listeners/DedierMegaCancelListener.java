/*
 * Acts as a dialog button handler tied to a DedierMega screen. Its click runs no code, so pressing
 * it changes no state here.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.DedierMega;

public class DedierMegaCancelListener implements DialogInterface.OnClickListener {
    public final DedierMega mega;

    public DedierMegaCancelListener(DedierMega mega) {
        this.mega = mega;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
