/*
 * Sends a prepared request text by SMS for an AbonnementMega screen. The destination comes from
 * the item picked in a list dialog, and the send is delegated to CommonMethode.sendRequest with an
 * smsto: URI and the message captured at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.models.CommonMethode;

public class MegaSmsConfirmListener implements DialogInterface.OnClickListener{
    public final AbonnementMega abonnement;
    public final String message;

    public MegaSmsConfirmListener(AbonnementMega abonnement, String message) {
        this.abonnement = abonnement;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each dialog item sends the request to a different number
        String phoneNumber;
        // Items 0 to 3 map to four fixed numbers. Any other which value, including the negative
        // button constants of DialogInterface, returns without sending.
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
        // Picking item 2 gives the URI smsto:+243900000003.
        String uri = "smsto:" + phoneNumber;
        CommonMethode.sendRequest(abonnement, uri, message);
    }
}
