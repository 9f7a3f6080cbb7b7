/*
 * Validates the email and password fields of the login screen. When both are filled and a network
 * is available, it starts the sign-in through LoginWithEmailAndPassword.startSignIn.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import cd.cabinevirtuelle.activities.LoginWithEmailAndPassword;
import cd.cabinevirtuelle.models.CommonMethode;

public class SignInClickListener implements View.OnClickListener{

    public final LoginWithEmailAndPassword activity;

    public SignInClickListener(LoginWithEmailAndPassword activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        final String email = activity.emailInput.getText().toString();
        final String password = activity.passwordInput.getText().toString();

        // TextUtils.isEmpty only tests for null or zero length, so a field holding only spaces
        // passes. The checks run in order and stop at the first error.
        if (TextUtils.isEmpty(email)) {

            CommonMethode.showMessage(activity, "Your Email Address is empty", "error");
            return;

        }

        if (TextUtils.isEmpty(password)) {

            CommonMethode.showMessage(activity, "Your password is empty", "error");
            return;

        }

        // The network check comes last, so the offline message appears only once both fields are
        // filled.
        if (CommonMethode.isNetworkAvailable(activity.getApplicationContext())) {

            LoginWithEmailAndPassword.startSignIn(activity, email, password);

        }else {

            CommonMethode.showMessage(activity, "Check your internet connexion", "error");

        }

    }

}
