/*
 * Account activation screen: the typed code is compared with one derived from the identifier that
 * CommonMethode.getIMei returns. On a match the status is stored through
 * CommonMethode.active_status and the app restarts at the splash screen. Otherwise a warning alert
 * is shown and the screen stays open.
 */
package cd.cabinevirtuelle.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.SplashCreen;
import cd.cabinevirtuelle.models.CommonMethode;

import com.google.android.material.textfield.TextInputEditText;

public class Activation extends AppCompatActivity {
    public TextInputEditText codeInput;
    public LocalStorage storage;

    public void ActiverCOmpte(View view) {
        // The comparison is exact string equality, so spaces or extra characters in the input do
        // not match.
        if (this.codeInput.getText().toString().equals(computeActivationCode())) {
            CommonMethode.active_status(this, this.storage);
            CommonMethode.successAlert(this, "Compte Activé");
            Toast.makeText(this, "Compte activé, redémarrage encours", Toast.LENGTH_LONG).show();
            // Restarting from the splash screen lets the routing there run again with the stored
            // status.
            startActivity(new Intent(getApplicationContext(), SplashCreen.class));
            finish();
            return;
        }
        CommonMethode.warningAlert(this, "Le code saisi est incorrect.");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        this.codeInput = findViewById(R.id.code);
        this.storage = new LocalStorage(this);
    }

    // Concatenates the running sums of the IMEI digits (from index 7, last digit excluded)
    public final String computeActivationCode() {
        // Example: for the identifier 123456789012345, substring(7, 14) is 8901234. Its running
        // sums 8, 17, 17, 18, 20, 23, 27 give 8171718202327. An identifier shorter than 8
        // characters makes substring throw, and any non-digit in that range makes parseInt throw.
        char[] c_phone_nbre = CommonMethode.getIMei(this).substring(7, CommonMethode.getIMei(this).length() - 1).toCharArray();
        int i = 0;
        String code = "";
        int sum = 0;
        while (i < c_phone_nbre.length) {
            sum += Integer.parseInt(String.valueOf(c_phone_nbre[i]));
            code = code + sum;
            i++;
        }
        return code;
    }
}
