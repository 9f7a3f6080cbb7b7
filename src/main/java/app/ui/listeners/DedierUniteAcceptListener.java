package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.DedierUnite;

public class DedierUniteAcceptListener implements DialogInterface.OnClickListener {
    public final DedierUnite unite;
    public final int choice;

    public DedierUniteAcceptListener(DedierUnite unite, int choice) {
        this.unite = unite;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Places the order with the captured choice, reading operator and recipient when
        // clicked.
        unite.submitOrder(choice,
                unite.operator,
                unite.phoneNumber);
    }
}
