package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;

public class MegaAcceptListener implements DialogInterface.OnClickListener{
    public final AbonnementMega abonnement;
    public final int choice;

    public MegaAcceptListener(AbonnementMega abonnement, int choice) {
        this.abonnement = abonnement;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Applies the offer selection with the choice captured at construction. The operator is
        // read again at click time, and which is ignored.
        abonnement.applyOffer(choice,
                abonnement.operator);
    }
}
