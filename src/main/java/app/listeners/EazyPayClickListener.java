/*
 * Checks the payment form on an EazyPay screen and, when every field is filled in, hands the form
 * values to a separate payment app by launching it through an Intent. Validation stops at the
 * first failing check with a toast, so at most one message shows per tap. The operator and
 * currency are read from the screen's selectedOperator and selectedCurrency fields, which
 * EazyPayOperatorListener and EazyPayCurrencyListener fill in from their spinners.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cd.cabinevirtuelle.activities.EazyPay;

public class EazyPayClickListener implements View.OnClickListener {
    
    public final EazyPay eazyPay;
    
    public EazyPayClickListener(EazyPay eazyPay) {
        this.eazyPay = eazyPay;
    }

    @Override
    public void onClick(View v) {

        // The name, phone, amount and password checks run in that order; TextUtils.isEmpty only
        // rejects empty text, so input made only of spaces passes.
        if (TextUtils.isEmpty(eazyPay.usernameInput.getText().toString())) {
            Toast.makeText(eazyPay, "Veuillez saisir votre nom.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(eazyPay.phoneInput.getText().toString())) {
            Toast.makeText(eazyPay, "Veuillez saisir votre numéro de téléphone.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(eazyPay.amountInput.getText().toString())) {
            Toast.makeText(eazyPay, "Veuillez saisir le montant du paiement.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(eazyPay.passwordInput.getText().toString())) {
            Toast.makeText(eazyPay, "Veuillez saisir le mot de passe mobile money.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Index 0 of the operators and currencies arrays is treated as no choice, so leaving
        // either spinner on its first entry blocks the payment.
        if (eazyPay.selectedOperator.equals(EazyPay.operators[0])) {
            Toast.makeText(eazyPay, "Veuillez selectionner un opérateur valide.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (eazyPay.selectedCurrency.equals(EazyPay.currencies[0])) {
            Toast.makeText(eazyPay, "Veuillez selectionner une devise valide.", Toast.LENGTH_SHORT).show();
            return;
        }

        // getLaunchIntentForPackage returns null when no app with that package is installed or it
        // has no launcher activity.
        Intent launchIntent = eazyPay.getPackageManager().getLaunchIntentForPackage("cd.eazy_pay");
        // The payment app is not installed
        if (launchIntent == null) {
            // The tap ends here with no message to the user.
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK opens the payment app in its own task rather than on this
        // screen's back stack.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //parameter by client
        launchIntent.putExtra("APP_PACKAGE", "cd.cabinevirtuelle");
        launchIntent.putExtra("APP_ID", "YOUR_APP_ID");
        launchIntent.putExtra("USER_ID", "YOUR_USER_ID");


        //utilisateur input
        launchIntent.putExtra("username", eazyPay.usernameInput.getText().toString());
        // The receiving app reads these extras by key, so each key must stay exactly as written,
        // including phonNumber.
        launchIntent.putExtra("phonNumber", eazyPay.phoneInput.getText().toString());
        launchIntent.putExtra("password", eazyPay.passwordInput.getText().toString());
        launchIntent.putExtra("montant", eazyPay.amountInput.getText().toString());
        launchIntent.putExtra("devise", eazyPay.selectedCurrency);
        launchIntent.putExtra("operator", eazyPay.selectedOperator);



        // The destination number depends on which of operators 1 to 3 was chosen; any other
        // operator value leaves destinationNumberPhone unset.
        if (eazyPay.selectedOperator.equals(EazyPay.operators[1])) {
            String phoneNumber = "081.....";
            launchIntent.putExtra("destinationNumberPhone", phoneNumber);
        } else if (eazyPay.selectedOperator.equals(EazyPay.operators[2])) {
            String phoneNumber = "0970000000";
            launchIntent.putExtra("destinationNumberPhone", phoneNumber);
        } else if (eazyPay.selectedOperator.equals(EazyPay.operators[3])) {
            String phoneNumber = "085.....";
            launchIntent.putExtra("destinationNumberPhone", phoneNumber);
        }

        // The activity itself is the context that starts the payment app.
        eazyPay.startActivity(launchIntent);

    }
}
