/*
 * Sends a prepared request text by SMS for an AbonnementMega screen. It picks the destination
 * number from the chosen list-dialog item and passes an smsto: URI and the stored message to
 * CommonMethode.sendRequest.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.models.CommonMethode;

public class MegaSmsSenderListener implements DialogInterface.OnClickListener{
    public final AbonnementMega abonnement;
    public final String message;

    public MegaSmsSenderListener(AbonnementMega abonnement, String message) {
        this.abonnement = abonnement;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each dialog item sends the request to a different number
        String phoneNumber;
        // Only items 0 to 3 have a number. Any other which value, such as a button constant below
        // zero, returns early and sends nothing.
        switch (which) {
            case 0:
                phoneNumber = "+243900000001";
                break;
            case 1:
                phoneNumber = "+243900000002";
                break;
            case 2:
                phoneNumber = "+243900000003";
                break;
            case 3:
                phoneNumber = "+243900000004";
                break;
            default:
                return;
        }
        // Picking item 0 gives the URI smsto:+243900000001.
        String uri = "smsto:" + phoneNumber;
        CommonMethode.sendRequest(abonnement, uri, message);
    }
}
