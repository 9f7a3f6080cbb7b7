/*
 * Signs a user in with email and password through Firebase Authentication. onCreate initialises
 * Firebase, wires the two inputs, and sets SignInClickListener on the button; that listener calls
 * back through startSignIn. signIn validates the form, shows a progress dialog, and passes the
 * result to SignInCompleteListener, which reads the username, phone number and storage through the
 * static accessors. The username and phone number come from the launching intent.
 */
package cd.cabinevirtuelle.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SignInClickListener;
import app.listeners.SignInCompleteListener;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.database.DatabaseReference;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class LoginWithEmailAndPassword extends AppCompatActivity {
    public FirebaseAuth mAuth;
    public TextInputEditText emailInput, passwordInput ;
    public Button signInButton ;
    public LocalStorage storage ;
    public String phoneNumber ;
    public String username ;
    public SweetAlertDialog updateDialog;


    /**
     * Users is never assigned in this class.
     */
    public DatabaseReference Users ;

    // Accessors used by the listener classes
    public static FirebaseAuth getAuth(LoginWithEmailAndPassword activity) {
        return activity.mAuth;
    }

    public static void startSignIn(LoginWithEmailAndPassword activity, String email, String password) {
        activity.signIn(email, password);
    }

    public static String getUsername(LoginWithEmailAndPassword activity) {
        return activity.username;
    }

    public static String getPhoneNumber(LoginWithEmailAndPassword activity) {
        return activity.phoneNumber;
    }

    public static LocalStorage getLocalStorage(LoginWithEmailAndPassword activity) {
        return activity.storage;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_login);

        // Initialises the default Firebase app before FirebaseAuth.getInstance is called further
        // down.
        FirebaseApp.initializeApp(this);

        emailInput = (TextInputEditText)findViewById(R.id.email);
        passwordInput = (TextInputEditText)findViewById(R.id.password);
        signInButton = (Button)findViewById(R.id.signin) ;
        storage = new LocalStorage(LoginWithEmailAndPassword.this);

        // Both extras may be null if the launching intent omits them; they are only passed along
        // to the listeners.
        username = getIntent().getStringExtra("username");
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        updateDialog = new SweetAlertDialog(LoginWithEmailAndPassword.this, SweetAlertDialog.PROGRESS_TYPE);

        mAuth = FirebaseAuth.getInstance();


        signInButton.setOnClickListener(new SignInClickListener(LoginWithEmailAndPassword.this));

    }

    @Override
    public void onStart() {
        super.onStart();
        mAuth.getCurrentUser();
    }


    /**
     * Validation reads the text fields, not the email and password arguments, so callers are
     * expected to pass the current field contents. An invalid form returns before the progress
     * dialog is shown or any network call is made.
     */
    public final void signIn(String email, String password){
        Log.d("EmailPassword", "signIn:" + email);
        if (!validateForm()) {
            return;
        }

        CommonMethode.showProgressDialog(LoginWithEmailAndPassword.this, "Connexion en cours");

        // Registering with the activity ties the completion listener to the activity lifecycle, so
        // it is dropped once the activity stops.
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(LoginWithEmailAndPassword.this, new SignInCompleteListener(LoginWithEmailAndPassword.this, email));
    }


    /**
     * Both fields are always checked, with no early return, so a form with both fields empty shows
     * both "Required." errors at once; a filled field has its earlier error cleared.
     */
    public final boolean validateForm() {
        boolean valid = true;

        String email = emailInput.getText().toString();
        if (TextUtils.isEmpty(email)) {
            emailInput.setError("Required.");
            valid = false;
        } else {
            emailInput.setError(null);
        }

        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordInput.setError("Required.");
            valid = false;
        } else {
            passwordInput.setError(null);
        }

        return valid;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
