/*
 * Maps items 0 to 3 to the same four smsto: numbers as MegaSmsRecipientDialogListener and sends
 * the stored message through CommonMethode.sendRequest. Changing the numbers in one listener
 * leaves the two out of step.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.models.CommonMethode;

public class MegaSmsSupportDialogListener implements DialogInterface.OnClickListener {

	public final AbonnementMega subscription;
	public final String message;

	public MegaSmsSupportDialogListener(final AbonnementMega subscription, final String message) {
		this.subscription = subscription;
		this.message = message;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int itemSelected) {
		String uri = "";

		// Each dialog item selects the number the SMS request is sent to
		switch (itemSelected) {
			case 0: {
				uri = "smsto:" + "+243000000001";
				break;
			}
			case 1: {
				uri = "smsto:" + "+243000000002";
				break;
			}
			case 2: {
				uri = "smsto:" + "+243000000003";
				break;
			}
			case 3: {
				uri = "smsto:" + "+243000000004";
				break;
			}
			// An index outside 0 to 3 returns before sendRequest, so a request goes out only with
			// one of the four URIs built above.
			default:
				return;
		}

		CommonMethode.sendRequest(subscription, uri, message);
	}

}
