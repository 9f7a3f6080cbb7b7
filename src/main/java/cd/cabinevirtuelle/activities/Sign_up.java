/*
 * Sign-up form with a username and a phone number; the button hands off to SignUpClickListener,
 * which reads both inputs through the static accessors.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SignUpClickListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

public class Sign_up extends AppCompatActivity {

    public Button signIn ;
    public TextInputEditText phoneNumber, username ;

    // Accessors used by the listener classes
    public static TextInputEditText getPhoneInput(Sign_up activity) {
        return activity.phoneNumber;
    }

    public static TextInputEditText getUsernameInput(Sign_up activity) {
        return activity.username;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up);


        username = (TextInputEditText)findViewById(R.id.username);
        phoneNumber = (TextInputEditText)findViewById(R.id.phone_number);
        signIn = (Button)findViewById(R.id.signup);

        signIn.setOnClickListener(new SignUpClickListener(Sign_up.this));

    }
}
