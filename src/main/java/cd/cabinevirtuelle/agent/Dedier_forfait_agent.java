/*
 * Shows a phone number field with a button and an up arrow in the toolbar. Tapping the button runs
 * PhoneNumberClickListener with this activity, and the static getter lets it reach the field. The
 * up arrow closes the screen.
 */
package cd.cabinevirtuelle.agent;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.agent.ui.PhoneNumberClickListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

public class Dedier_forfait_agent extends AppCompatActivity {
    public Button dedierButton;
    public Toolbar toolbar;
    public TextInputEditText numberPhoneInput;

    /**
     * Returns the field of the given instance. It stays null until that instance's onCreate has
     * assigned it.
     */
    public static TextInputEditText getNumberPhoneInput (Dedier_forfait_agent activity) {
        return activity.numberPhoneInput;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_number);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just ran, so getSupportActionBar returns the toolbar-backed bar
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        numberPhoneInput = findViewById (R.id.numberPhone);
        dedierButton = findViewById (R.id.dedier);
        dedierButton.setOnClickListener (new PhoneNumberClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow finishes the screen. super is still called afterwards for
            // every item.
            case android.R.id.home:
                finish ();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
