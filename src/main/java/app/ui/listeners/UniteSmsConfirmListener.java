/*
 * Sends a prepared request text by SMS for an AbonnementUnite screen. The destination depends on
 * the item picked in a list dialog, and the send goes through CommonMethode.sendRequest with an
 * smsto: URI and the message captured at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.consommateurs.AbonnementUnite;
import cd.cabinevirtuelle.models.CommonMethode;

public class UniteSmsConfirmListener implements DialogInterface.OnClickListener{
    public final AbonnementUnite unite;
    public final String message;

    public UniteSmsConfirmListener(AbonnementUnite unite, String message) {
        this.unite = unite;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each dialog item sends the request to a different number
        String phoneNumber;
        // Items 0 to 3 select one of four fixed numbers. Any other which value, including the
        // negative button constants, returns without sending.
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
        // Picking item 1 gives the URI smsto:+243900000002.
        String uri = "smsto:" + phoneNumber;
        CommonMethode.sendRequest(unite, uri, message);
    }
}
