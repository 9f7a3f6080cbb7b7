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
        // The quantity is read and a request built only when the account is active. Otherwise only
        // a warning is shown.
        boolean isActive = CommonMethode.checkStatus(mega,
                DedierMega.getAccount(mega));
        if (isActive) {
            String quantity = DedierMega.getQuantityField(mega).getText().toString();

            // Each operator gets its own code and dispatch method. An unmatched operator sends
            // nothing.
            if (DedierMega.getOperator(mega).equals("airtel")) {
                // The format is quantity, then operator code, then recipient. Example: "5" on
                // africell gives "cbvi/get/m/5/002/" followed by the phone number.
                String message = "cbvi/get/m/" + quantity + "/001/" +
                        DedierMega.getPhoneNumber(mega);
                DedierMega.dispatchAirtelRequest(mega, message);
            }
            else if (DedierMega.getOperator(mega).equals("vodacom")) {
                String message = "cbvi/get/m/" + quantity + "/003/" +
                        DedierMega.getPhoneNumber(mega);
                DedierMega.dispatchVodacomRequest(mega, message);
            }
            else if (DedierMega.getOperator(mega).equals("orange")) {
                String message = "cbvi/get/m/" + quantity + "/004/" +
                        DedierMega.getPhoneNumber(mega);
                DedierMega.dispatchOrangeRequest(mega, message);
            }
            else if (DedierMega.getOperator(mega).equals("africell")) {
                String message = "cbvi/get/m/" + quantity + "/002/" +
                        DedierMega.getPhoneNumber(mega);
                DedierMega.dispatchRequestSms(mega, message);
            }
        }
        else {
            CommonMethode.warningAlert(mega, "votre compte est inactif.");
        }
    }
}
