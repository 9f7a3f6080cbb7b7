/*
 * Starts phone-number sign-in from the Signin screen. With a network available, it passes the
 * trimmed number to CommonMethode.signin; otherwise it shows a connection-settings prompt.
 */
package app.listeners;

import android.view.View;

import cd.cabinevirtuelle.activities.Signin;
import cd.cabinevirtuelle.models.CommonMethode;

public class SigninClickListener implements View.OnClickListener {

    public final Signin signin;

    public SigninClickListener(Signin signin) {
        this.signin = signin;
    }

    @Override
    public void onClick(View view) {
        // The network is checked before anything else, so sign-in is never attempted offline.
        if(CommonMethode.isNetworkAvailable(signin)) {
                String phoneNumber = Signin.getPhoneNumber(signin).getText().toString().trim();
                CommonMethode.signin(Signin.getDatabase(signin), signin, phoneNumber);

            } else {
                CommonMethode.showASettingConnexion("Erreur de connexion", "Vérifiez votre connexion internet.", signin);
            }
    }

}
