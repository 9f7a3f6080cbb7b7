/*
 * Handles the submit button of a DedierUnite screen. It reads the quantity text, then asks
 * CommonMethode.checkStatus about the screen's account. If the account is active, it builds a
 * slash-separated request with an operator code and the recipient number, and passes it to that
 * operator's send method. Otherwise it shows a warning alert.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.DedierUnite;
import cd.cabinevirtuelle.models.CommonMethode;

public class DedierUniteSubmitClickListener implements View.OnClickListener {
    public final DedierUnite unite;

    public DedierUniteSubmitClickListener(DedierUnite unite) {
        this.unite = unite;
    }

    @Override
    public void onClick(View v) {
        // The quantity is read before the status check, but it is used only on the active path.
        String quantity = unite.quantityField.getText().toString();
        boolean isActive = CommonMethode.checkStatus(unite,
                unite.account);
        if (isActive) {
            // The operator is compared with exact, case-sensitive equals; an unlisted operator
            // sends nothing and gives no feedback.
            if (unite.operator.equals("airtel")) {
                // With quantity 20 and number 0810000000 the request is
                // cbvi/get/u/20/001/0810000000. The quantity is not validated, so an empty field
                // leaves an empty segment.
                String message = "cbvi/get/u/" + quantity + "/001/" +
                        unite.phoneNumber;
                unite.sendAirtelRequest(message);
            }
            else if (unite.operator.equals("vodacom")) {
                String message = "cbvi/get/u/" + quantity + "/003/" +
                        unite.phoneNumber;
                unite.sendVodacomRequest(message);
            }
            else if (unite.operator.equals("orange")) {
                String message = "cbvi/get/u/" + quantity + "/004/" +
                        unite.phoneNumber;
                unite.sendOrangeRequest(message);
            }
            else if (unite.operator.equals("africell")) {
                String message = "cbvi/get/u/" + quantity + "/002/" +
                        unite.phoneNumber;
                unite.sendRequestSms(message);
            }
        }
        else {
            CommonMethode.warningAlert(unite, "votre compte est inactif.");
        }
    }
}
