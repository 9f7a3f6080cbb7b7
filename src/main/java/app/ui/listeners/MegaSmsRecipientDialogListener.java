/*
 * Turns a pick in a four-item dialog into an smsto: URI. It hands that URI, together with the
 * message fixed at construction, to CommonMethode.sendRequest on the held AbonnementMega.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.models.CommonMethode;

public class MegaSmsRecipientDialogListener implements DialogInterface.OnClickListener {

	public final AbonnementMega subscription;
	public final String message;

	public MegaSmsRecipientDialogListener(final AbonnementMega subscription, final String message) {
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
			// Any other index, such as a fifth item or a negative one, returns here, so
			// sendRequest is reached only with one of the four URIs above.
			default:
				return;
		}
		CommonMethode.sendRequest(subscription, uri, message);
	}

}
