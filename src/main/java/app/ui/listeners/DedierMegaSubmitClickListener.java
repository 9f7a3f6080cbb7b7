/*
 * Handles the submit button of a DedierMega screen. When CommonMethode.checkStatus accepts the
 * screen's account, it builds a slash-separated request from the quantity field, an operator code
 * and the recipient number. It then hands the request to the send method for that operator. An
 * inactive account gets a warning alert instead, and nothing is sent.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.DedierMega;
import cd.cabinevirtuelle.models.CommonMethode;

public class DedierMegaSubmitClickListener implements View.OnClickListener {
    public final DedierMega mega;

    public DedierMegaSubmitClickListener(DedierMega mega) {
        this.mega = mega;
    }

    @Override
    public void onClick(View v) {
        boolean isActive = CommonMethode.checkStatus(mega,
                mega.account);
        // Operators match by exact, case-sensitive equals; a value outside the four listed sends
        // nothing and shows no message.
        if (isActive) {
            String quantity = mega.quantityField.getText().toString();

            if (mega.operator.equals("airtel")) {
                // For quantity 5 and number 0990000000 this gives cbvi/get/m/5/001/0990000000. The
                // quantity text is not checked, so an empty field gives
                // cbvi/get/m//001/0990000000.
                String message = "cbvi/get/m/" + quantity + "/001/" +
                        mega.phoneNumber;
                mega.sendAirtelRequest(message);
            }
            else if (mega.operator.equals("vodacom")) {
                String message = "cbvi/get/m/" + quantity + "/003/" +
                        mega.phoneNumber;
                mega.sendVodacomRequest(message);
            }
            else if (mega.operator.equals("orange")) {
                String message = "cbvi/get/m/" + quantity + "/004/" +
                        mega.phoneNumber;
                mega.sendOrangeRequest(message);
            }
            else if (mega.operator.equals("africell")) {
                String message = "cbvi/get/m/" + quantity + "/002/" +
                        mega.phoneNumber;
                // Unlike the other three branches, africell goes through sendRequestSms.
                mega.sendRequestSms(message);
            }
        }
        else {
            CommonMethode.warningAlert(mega, "votre compte est inactif.");
        }
    }
}
