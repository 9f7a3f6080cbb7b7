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
        // This only reads the field before the status check, so an inactive account still sends
        // nothing.
        String quantity = DedierUnite.getQuantityField(unite).getText().toString();
        boolean isActive = CommonMethode.checkStatus(unite,
                DedierUnite.getAccount(unite));
        if (isActive) {
            // The operator selects both the code and the dispatch method. An operator outside
            // these four sends nothing.
            if (DedierUnite.getOperator(unite).equals("airtel")) {
                // Layout is quantity, operator code, then recipient. Example: "20" on orange gives
                // "cbvi/get/u/20/004/" plus the phone number. An empty field leaves an empty
                // quantity segment.
                String message = "cbvi/get/u/" + quantity + "/001/" +
                        DedierUnite.getPhoneNumber(unite);
                DedierUnite.dispatchAirtelRequest(unite, message);
            }
            else if (DedierUnite.getOperator(unite).equals("vodacom")) {
                String message = "cbvi/get/u/" + quantity + "/003/" +
                        DedierUnite.getPhoneNumber(unite);
                DedierUnite.dispatchVodacomRequest(unite, message);
            }
            else if (DedierUnite.getOperator(unite).equals("orange")) {
                String message = "cbvi/get/u/" + quantity + "/004/" +
                        DedierUnite.getPhoneNumber(unite);
                DedierUnite.dispatchOrangeRequest(unite, message);
            }
            else if (DedierUnite.getOperator(unite).equals("africell")) {
                String message = "cbvi/get/u/" + quantity + "/002/" +
                        DedierUnite.getPhoneNumber(unite);
                DedierUnite.dispatchRequestSms(unite, message);
            }
        }
        else {
            CommonMethode.warningAlert(unite, "votre compte est inactif.");
        }
    }
}
