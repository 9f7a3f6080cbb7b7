/*
 * Turns a tap on a list row into a confirmation dialog on the AbonnementUnite screen. It forwards
 * a fixed notice text and the tapped row's position to showConfirmDialog.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.consommateurs.AbonnementUnite;

public class UniteItemClickListener implements AdapterView.OnItemClickListener{
    public final AbonnementUnite unite;

    public UniteItemClickListener(AbonnementUnite unite) {
        this.unite = unite;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String messageToShow = "Pour valider votre paiement, vous devez avoir au " +
                "moins un sms ou 5 unités.";
        // Only the zero-based adapter position is forwarded; parent, view and id are not used.
        unite.showConfirmDialog(messageToShow, position);
    }
}
