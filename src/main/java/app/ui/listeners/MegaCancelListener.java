/*
 * Acts as a dialog button handler bound to an AbonnementMega screen. Its click does nothing, so
 * choosing it changes no state on the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;

public class MegaCancelListener implements DialogInterface.OnClickListener{
    public final AbonnementMega abonnement;

    public MegaCancelListener(AbonnementMega abonnement) {
        this.abonnement = abonnement;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
