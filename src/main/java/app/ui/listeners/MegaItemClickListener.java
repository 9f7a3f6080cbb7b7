/*
 * Tapping any row asks the held AbonnementMega to show its confirm dialog with a fixed payment
 * notice and the tapped position; the row id and view are ignored.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;

public class MegaItemClickListener implements AdapterView.OnItemClickListener {

	public final AbonnementMega subscription;

	public MegaItemClickListener(final AbonnementMega subscription) {
		this.subscription = subscription;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		subscription.showConfirmDialog("Pour valider votre paiement, vous devez avoir au moins un sms ou 5 unités.", position);
	}

}
