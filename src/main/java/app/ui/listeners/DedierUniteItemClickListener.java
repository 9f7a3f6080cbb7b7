/*
 * Turns a tap on a list row into an acceptance dialog on the DedierUnite screen. It passes a fixed
 * notice text and the tapped row's position to showAcceptanceDialog.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.consommateurs.DedierUnite;

public class DedierUniteItemClickListener implements AdapterView.OnItemClickListener {
    public final DedierUnite unite;

    public DedierUniteItemClickListener(DedierUnite unite) {
        this.unite = unite;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String messageToShow = "Pour valider votre paiement, vous devez avoir au " +
                "moins un sms ou 5 unités.";
        // Only the zero-based adapter position goes forward; parent, view and id are ignored.
        unite.showAcceptanceDialog(messageToShow, position);
    }
}
