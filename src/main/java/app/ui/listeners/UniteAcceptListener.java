package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementUnite;

public class UniteAcceptListener implements DialogInterface.OnClickListener{
    public final AbonnementUnite unite;
    public final int choice;

    public UniteAcceptListener(AbonnementUnite unite, int choice) {
        this.unite = unite;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Applies the offer for the choice captured at construction. The operator is read fresh,
        // and which is ignored.
        unite.applyOffer(choice,
                unite.operator);
    }
}
