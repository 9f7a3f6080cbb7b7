/*
 * Turns a tap on a list row into a confirmation request on the DedierMega screen. It passes a
 * fixed notice text and the tapped row's position to confirmAcceptance.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.consommateurs.DedierMega;

public class DedierMegaItemClickListener implements AdapterView.OnItemClickListener {
    public final DedierMega mega;

    public DedierMegaItemClickListener(DedierMega mega) {
        this.mega = mega;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String messageToShow = "Pour valider votre paiement, vous devez avoir au " +
                "moins un sms ou 5 unités.";
        // Only the position goes forward, zero-based as the adapter reports it; parent, view and
        // id are not used.
        mega.confirmAcceptance(messageToShow, position);
    }
}
