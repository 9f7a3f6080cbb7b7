/*
 * Dialog button handler that only shows a warning alert reading "Non disponible!" on the
 * SelectAbonnement activity, whatever button was pressed; it starts no other flow.
 */
package app.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.activities.SelectAbonnement;
import cd.cabinevirtuelle.models.CommonMethode;

public class AccountGrossisteContinueListener implements DialogInterface.OnClickListener{

    public final SelectAbonnement activity;

    public AccountGrossisteContinueListener(SelectAbonnement activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        CommonMethode.warningAlert(activity, "Non disponible!");

    }

}
