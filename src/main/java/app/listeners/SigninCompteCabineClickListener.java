/*
 * Handles the Signin_compte_cabine button. With a network available, it reads the trimmed address
 * input; offline, it shows the connection-settings prompt with an error title and message.
 */
package app.listeners;

import android.view.View;

import cd.cabinevirtuelle.activities.Signin_compte_cabine;
import cd.cabinevirtuelle.models.CommonMethode;

public class SigninCompteCabineClickListener implements View.OnClickListener {
    public final Signin_compte_cabine signinCompteCabine;

    public SigninCompteCabineClickListener(Signin_compte_cabine signinCompteCabine) {
        this.signinCompteCabine = signinCompteCabine;
    }

    @Override
    public void onClick(View view) {
        if(CommonMethode.isNetworkAvailable(signinCompteCabine)) {
            String address = Signin_compte_cabine.getAdresse(signinCompteCabine).getText().toString().trim();

        } else {
            // Uses the same title and message as SigninClickListener's offline branch.
            CommonMethode.showASettingConnexion("Erreur de connexion", "Vérifiez votre connexion internet.", signinCompteCabine);
        }
    }
}
