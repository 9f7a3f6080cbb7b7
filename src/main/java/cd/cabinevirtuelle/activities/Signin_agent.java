/*
 * Code-entry screen for the agent account. onCreate reads the username, phone number, account type
 * and dealer from the launching intent and sets SigninAgentClickListener on the button. That
 * listener reads the code input, the intent values and local storage through the static accessors.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SigninAgentClickListener;

import cd.cabinevirtuelle.R;

import app.prefs.LocalStorage;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.firestore.FirebaseFirestore;

public class Signin_agent extends AppCompatActivity {

    public Button signIn ;
    public TextInputEditText codeInput ;
    public FirebaseAuth mAuth ;
    /**
     * typeCompte is read from the intent but has no accessor here; the other values are exposed
     * through getters.
     */
    public String verificationCode, phoneNumber, typeCompte, dealer, username ;
    public FirebaseFirestore database;
    public LocalStorage storage ;

    // Accessors used by the listener classes
    public static TextInputEditText getCodeInput(Signin_agent activity) {
        return activity.codeInput;
    }

    public static String getUsername(Signin_agent activity) {
        return activity.username;
    }

    public static String getPhoneNumber(Signin_agent activity) {
        return activity.phoneNumber;
    }

    public static String getVerificationCode(Signin_agent activity) {
        return activity.verificationCode;
    }

    public static LocalStorage getLocalStorage(Signin_agent activity) {
        return activity.storage;
    }

    public static String getDealer(Signin_agent activity) {
        return activity.dealer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_agent);

        codeInput = (TextInputEditText)findViewById(R.id.code);
        signIn = (Button)findViewById(R.id.signin);

        storage = new LocalStorage(Signin_agent.this);

        username = getIntent().getStringExtra("username");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        typeCompte = getIntent().getStringExtra("type_compte");
        dealer = getIntent().getStringExtra("dealer");


        // Set before the click listener is attached, so getVerificationCode returns a non-null
        // string from the first click on.
        verificationCode = "";
        database = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();

        signIn.setOnClickListener(new SigninAgentClickListener(Signin_agent.this));
    }

}
