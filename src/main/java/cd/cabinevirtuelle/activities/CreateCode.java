/*
 * Screen that derives a code from an identifier typed in. GenerateCodeClickListener is built with
 * this activity and can reach the inputs and compute_code through the static helpers. compute_code
 * returns the code string to display and also starts SaveCodeTask with the final digit sum and the
 * identifier.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.GenerateCodeClickListener;
import app.listeners.SaveCodeTask;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

public class CreateCode extends AppCompatActivity {
    public TextInputEditText code_genere;
    public Button generer;
    public TextInputEditText identifiant;
    public Toolbar toolbar;

    public static TextInputEditText getIdentifiantInput(CreateCode activity) {
        return activity.identifiant;
    }

    /**
     * Goes through compute_code, so each call also submits a save.
     */
    public static String generateCode(CreateCode activity, String identifier) {
        return activity.compute_code(identifier);
    }

    public static TextInputEditText getCodeGenereInput(CreateCode activity) {
        return activity.code_genere;
    }

    // Concatenates the running sums of the identifier digits (from index 7, last digit excluded)
    // and submits the final sum
    public final String compute_code(String identifier) {
        // Same derivation as the activation code. For 123456789012345 the digits 8901234 give the
        // returned string 8171718202327, while the value submitted is the last sum, 27. Fewer than
        // 8 characters makes substring throw.
        char[] c_phone_nbre = identifier.substring(7, identifier.length() - 1).toCharArray();
        int i = 0;
        String code = "";
        int sum = 0;
        while (i < c_phone_nbre.length) {
            sum += Integer.parseInt(String.valueOf(c_phone_nbre[i]));
            code = code + sum;
            i++;
        }
        // Each call starts a new SaveCodeTask, so generating twice for one identifier submits
        // twice.
        submitCode(identifier, "", String.valueOf(sum), "");
        return "" + code;
    }

    public final void submitCode(String identifiant, String prix, String code, String dette) {
        new SaveCodeTask(this, code, identifiant).execute(new Void[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createcode);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.identifiant = (TextInputEditText) findViewById(R.id.identifiant);
        this.code_genere = (TextInputEditText) findViewById(R.id.code_genere);
        this.generer = (Button) findViewById(R.id.generer);
        // The generate button is wired only after both inputs are found, since the listener reads
        // them through this activity.
        this.generer.setOnClickListener(new GenerateCodeClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
