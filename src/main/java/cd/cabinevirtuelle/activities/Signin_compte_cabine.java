/*
 * Cabin-account form with a single address field; the button hands off to
 * SigninCompteCabineClickListener, which reads the field through getAdresse.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SigninCompteCabineClickListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

public class Signin_compte_cabine extends AppCompatActivity {

    public Button signIn ;
    public TextInputEditText adresse ;

    // Accessor used by the listener classes
    public static TextInputEditText getAdresse(Signin_compte_cabine activity) {
        return activity.adresse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_compte_cabine);

        adresse = (TextInputEditText)findViewById(R.id.adresse);
        signIn = (Button)findViewById(R.id.signin);

        signIn.setOnClickListener(new SigninCompteCabineClickListener(Signin_compte_cabine.this));
    }

}
