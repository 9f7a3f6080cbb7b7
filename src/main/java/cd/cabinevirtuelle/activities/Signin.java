/*
 * Phone-number sign-in screen; the button hands off to SigninClickListener, which reaches the
 * phone input and the Firestore instance through the static accessors.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SigninClickListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

import com.google.firebase.firestore.FirebaseFirestore;

public class Signin extends AppCompatActivity {

    public Button signIn ;
    public TextInputEditText phoneNumber ;
    public FirebaseFirestore database;

    // Accessors used by the listener classes
    public static TextInputEditText getPhoneNumber(Signin activity) {
        return activity.phoneNumber;
    }

    public static FirebaseFirestore getDatabase(Signin activity) {
        return activity.database;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin);

        phoneNumber = (TextInputEditText)findViewById(R.id.phone_number);
        signIn = (Button)findViewById(R.id.signin);
        // Created before the click listener is attached, so getDatabase never returns null once a
        // click can occur.
        database = FirebaseFirestore.getInstance();

        signIn.setOnClickListener(new SigninClickListener(Signin.this));

    }

}
