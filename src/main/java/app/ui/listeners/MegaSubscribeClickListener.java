package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Inactive accounts get a warning instead, and no request string is built for them.
 */
public class MegaSubscribeClickListener implements View.OnClickListener {

	public final AbonnementMega subscription;

	public MegaSubscribeClickListener(final AbonnementMega subscription) {
		this.subscription = subscription;
	}

	@Override
	public void onClick(final View view) {
		if (CommonMethode.checkStatus(subscription, AbonnementMega.getHelper(subscription))) {
			final String qte = AbonnementMega.getQuantity(subscription).getText().toString();
			// The quantity text goes in as typed: "100" for airtel gives "cbvi/get/m/100/001".
			// Each operator has its own suffix and its own dialog, and other names do nothing.
			if (AbonnementMega.getOperator(subscription).equals("airtel")) {
				AbonnementMega.showNonCancelableDialog(subscription, "cbvi/get/m/" + qte + "/001");
			} else if (AbonnementMega.getOperator(subscription).equals("vodacom")) {
				AbonnementMega.showRecipientDialog(subscription, "cbvi/get/m/" + qte + "/003");
			} else if (AbonnementMega.getOperator(subscription).equals("orange")) {
				AbonnementMega.showPhoneDialog(subscription, "cbvi/get/m/" + qte + "/004");
			} else if (AbonnementMega.getOperator(subscription).equals("africell")) {
				AbonnementMega.showOperatorDialog(subscription, "cbvi/get/m/" + qte + "/002");
			}
		} else {
			CommonMethode.warningAlert(subscription, "votre compte est inactif.");
		}
	}

}
