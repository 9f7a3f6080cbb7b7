/*
 * Handles submit on an AbonnementUnite screen. Once CommonMethode.checkStatus accepts the account
 * held in unite.helper, it builds a request of the form cbvi/get/u/<quantity>/<operator code>.
 * Each operator then gets its own dialog method, which carries the message forward. An inactive
 * account only gets a warning alert.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.AbonnementUnite;
import cd.cabinevirtuelle.models.CommonMethode;

public class UniteSubmitClickListener implements View.OnClickListener{
    public final AbonnementUnite unite;

    public UniteSubmitClickListener(AbonnementUnite unite) {
        this.unite = unite;
    }

    @Override
    public void onClick(View v) {
        boolean isActive = CommonMethode.checkStatus(unite,
                unite.helper);
        if (isActive) {
            // The quantity text is used as typed, with no trimming or check; an empty field gives
            // cbvi/get/u//001 for airtel.
            String quantity = unite.quantity.getText().toString();

            // The operator match is exact and case-sensitive. An operator outside the four listed
            // opens no dialog and shows no message.
            if (unite.operator.equals("airtel")) {
                String message = "cbvi/get/u/" + quantity + "/001";
                unite.showNonCancelableDialog(message);
            }
            else if (unite.operator.equals("vodacom")) {
                String message = "cbvi/get/u/" + quantity + "/003";
                unite.showRecipientDialog(message);
            }
            else if (unite.operator.equals("orange")) {
                // For quantity 10 on orange, the message is cbvi/get/u/10/004, and it goes to
                // showPhoneDialog.
                String message = "cbvi/get/u/" + quantity + "/004";
                unite.showPhoneDialog(message);
            }
            else if (unite.operator.equals("africell")) {
                String message = "cbvi/get/u/" + quantity + "/002";
                unite.showOperatorDialog(message);
            }
        }
        else {
            CommonMethode.warningAlert(unite, "votre compte est inactif.");
        }
    }
}
