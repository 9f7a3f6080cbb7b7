/*
 * On a click, checks the account first, then builds a request code from the typed quantity and
 * opens an operator-specific dialog on the held AbonnementMega screen.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.models.CommonMethode;

public class MegaSubscribeClickListener implements View.OnClickListener {

	public final AbonnementMega subscription;

	public MegaSubscribeClickListener(final AbonnementMega subscription) {
		this.subscription = subscription;
	}

	@Override
	public void onClick(final View view) {
		// checkStatus gates everything: when it returns false, only the inactive-account warning
		// is shown and no code is built.
		if (CommonMethode.checkStatus(subscription, subscription.helper)) {
			// The code embeds the field text as typed, so quantity "100" for vodacom gives
			// "cbvi/get/m/100/003". Each operator has its own suffix and dialog method. operator
			// is compared with equals against lower-case names, so it must already be lower case;
			// any other value does nothing.
			final String qte = subscription.quantity.getText().toString();
			if (subscription.operator.equals("airtel")) {
				subscription.showNonCancelableDialog("cbvi/get/m/" + qte + "/001");
			} else if (subscription.operator.equals("vodacom")) {
				subscription.showRecipientDialog("cbvi/get/m/" + qte + "/003");
			} else if (subscription.operator.equals("orange")) {
				subscription.showPhoneDialog("cbvi/get/m/" + qte + "/004");
			} else if (subscription.operator.equals("africell")) {
				subscription.showOperatorDialog("cbvi/get/m/" + qte + "/002");
			}
		} else {
			CommonMethode.warningAlert(subscription, "votre compte est inactif.");
		}
	}

}
