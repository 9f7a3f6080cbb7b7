/*
 * Shows a phone-number field and a button, and gives this activity to a ForfaitPhoneClickListener
 * on that button; the home arrow closes the screen.
 */
package cd.cabinevirtuelle.consommateurs;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ForfaitPhoneClickListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

public class Dedier_forfait extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputEditText numberField;
    public Button dedierButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dedier_forfait);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both views are looked up before the listener is created, so the public numberField and
        // dedierButton fields are set once the activity reaches the listener.
        numberField = (TextInputEditText) findViewById(R.id.numberPhone);
        dedierButton = (Button) findViewById(R.id.dedier);

        dedierButton.setOnClickListener(new ForfaitPhoneClickListener(Dedier_forfait.this));



    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The home arrow finishes the activity, and the item still goes on to super
                // because the switch has no break.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
