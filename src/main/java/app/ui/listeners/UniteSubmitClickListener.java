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
        // Nothing is built or sent unless the account check passes. An inactive account only gets
        // a warning.
        boolean isActive = CommonMethode.checkStatus(unite,
                AbonnementUnite.getAccount(unite));
        if (isActive) {
            // Quantity is used exactly as typed, with no parsing. An empty field gives
            // "cbvi/get/u//001".
            String quantity = AbonnementUnite.getQuantity(unite).getText().toString();

            // The operator decides both the code suffix and which dialog comes next. An operator
            // matching none of the four does nothing. Example: "10" on vodacom gives
            // "cbvi/get/u/10/003".
            if (AbonnementUnite.getOperator(unite).equals("airtel")) {
                String message = "cbvi/get/u/" + quantity + "/001";
                AbonnementUnite.showNonCancelableDialog(unite, message);
            }
            else if (AbonnementUnite.getOperator(unite).equals("vodacom")) {
                String message = "cbvi/get/u/" + quantity + "/003";
                AbonnementUnite.showRecipientDialog(unite, message);
            }
            else if (AbonnementUnite.getOperator(unite).equals("orange")) {
                String message = "cbvi/get/u/" + quantity + "/004";
                AbonnementUnite.showPhoneDialog(unite, message);
            }
            else if (AbonnementUnite.getOperator(unite).equals("africell")) {
                String message = "cbvi/get/u/" + quantity + "/002";
                AbonnementUnite.showOperatorDialog(unite, message);
            }
        }
        else {
            CommonMethode.warningAlert(unite, "votre compte est inactif.");
        }
    }
}
