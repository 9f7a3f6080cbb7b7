/*
 * Shows the login screen, binds the phone-number and password inputs and the sign-in button, and
 * passes the button's clicks to a LoginClickListener built with this activity. The listener can
 * reach the inputs through the getters, which return null until onCreate has run.
 */
package cd.cabinevirtuelle.admin;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.action.LoginClickListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

public class Login extends AppCompatActivity {

    public TextInputEditText phoneNumberField;
    public TextInputEditText passwordField;
    public Button loginButton;

    public TextInputEditText getPhoneNumberField() {
        return phoneNumberField;
    }

    public TextInputEditText getPasswordField() {
        return passwordField;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phoneNumberField = (TextInputEditText) findViewById(R.id.phone_number);
        passwordField = (TextInputEditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.signin);

        // Attached only after the three lookups, so every field is set by the time a click can
        // arrive.
        loginButton.setOnClickListener(new LoginClickListener(this));
    }
}
