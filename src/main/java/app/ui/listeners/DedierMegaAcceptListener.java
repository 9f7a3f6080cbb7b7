package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.DedierMega;

public class DedierMegaAcceptListener implements DialogInterface.OnClickListener {
    public final DedierMega mega;
    public final int choice;

    public DedierMegaAcceptListener(DedierMega mega, int choice) {
        this.mega = mega;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Orders the bundle using the captured choice. Operator and recipient number are
        // read at click time.
        mega.submitOrder(choice,
                mega.operator,
                mega.phoneNumber);
    }
}
