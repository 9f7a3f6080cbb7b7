/*
 * Checks the sign-up form and, when it passes, opens SelectAbonnement with the trimmed username,
 * the trimmed phone number and an empty password as extras, then finishes the sign-up screen. Each
 * check sets an error on the field it concerns and returns, so only the first failing check is
 * reported.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.SelectAbonnement;
import cd.cabinevirtuelle.activities.Sign_up;

public class SignUpClickListener implements View.OnClickListener {

    public final Sign_up signUp;

    public SignUpClickListener(Sign_up signUp) {

        this.signUp = signUp;

    }

    @Override
    public void onClick(View view) {

        // Measured on the trimmed text, as the prefix checks below use it.
        final int phoneLength = Sign_up.getPhoneInput(signUp).getText().toString().trim().length();

        // A name made only of spaces trims to the empty string and is caught here rather than by
        // the length check below.
        if (Sign_up.getUsernameInput(signUp).getText().toString().trim().equals("")) {

            Sign_up.getUsernameInput(signUp).setError("Veuillez saisir votre nom!");

            return;

        }

        // Names shorter than three characters after trimming are rejected. For example, " ab "
        // trims to "ab", of length 2.
        if (Sign_up.getUsernameInput(signUp).getText().toString().trim().length() < 3) {

            Sign_up.getUsernameInput(signUp).setError("Votre nom est trop court!");

            return;

        }

        // Accepted forms: "+243" plus 9 digits (13 characters), "243" plus 9 digits (12
        // characters), or one of the listed 0-prefixes plus 7 digits (10 characters).
        if (! ((Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("+243") && phoneLength == 13) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("243") && phoneLength == 12) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("099") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("097") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("081") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("082") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("080") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("084") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("085") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("089") && phoneLength == 10) ||
                (Sign_up.getPhoneInput(signUp).getText().toString().trim().startsWith("090") && phoneLength == 10))) {

            // For example, "0991234567" (ten characters, prefix 099) passes, while "099123456"
            // (nine characters) or "+2430991234567" (fourteen) reach this error.
            Sign_up.getPhoneInput(signUp).setError("Veuillez saisir un numéro de téléphone valide!");

            return;

        }

        String username, phone;
        username = Sign_up.getUsernameInput(signUp).getText().toString().trim();
        phone = Sign_up.getPhoneInput(signUp).getText().toString().trim();

        Intent intent = new Intent(signUp.getApplicationContext(), SelectAbonnement.class);
        intent.putExtra("username", username);
        intent.putExtra("phoneNumber", phone);
        // The password extra is sent as an empty string, so the key is present in the intent.
        intent.putExtra("password", "");
        signUp.startActivity(intent);

        // Finishing removes the sign-up screen from the back stack once SelectAbonnement has been
        // started.
        signUp.finish();

    }

}
