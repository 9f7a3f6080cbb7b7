/*
 * Form for registering a client with a name, a phone number, an account type and an operator; the
 * last two come from spinners. Each spinner gets a selection listener built with this activity,
 * and static accessors expose the inputs and the setters for the two choices. addClient validates
 * in a fixed order and, when everything passes, save_client starts SaveClientTask with status
 * actif.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AddClientSubscriptionSpinnerListener;
import app.listeners.AddClientAccountTypeSpinnerListener;
import app.listeners.SaveClientTask;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

import com.google.android.material.textfield.TextInputEditText;

public class AddClient extends AppCompatActivity {
    public ArrayAdapter<String> adapter_operator;
    public ArrayAdapter<String> adapter_type_acc;
    /**
     * Chosen operator. addClient calls toLowerCase on it, so it must be set, through setOperator
     * or directly, before the add button is pressed.
     */
    public String operator;
    public Spinner operator_spinner;
    public TextInputEditText phone_input;
    /**
     * Chosen account type, with the same rule as operator: it must be non-null when addClient
     * runs.
     */
    public String type_acc;
    public Spinner type_account;
    public TextInputEditText username_input;
    public Toolbar toolbar;

    public static TextInputEditText getUsernameInput(AddClient client) {
        return client.username_input;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static String setTypeAcc(AddClient client, String typeAcc) {
        client.type_acc = typeAcc;
        return typeAcc;
    }

    public static TextInputEditText getPhoneInput(AddClient client) {
        return client.phone_input;
    }

    public static String setOperator(AddClient client, String operator) {
        client.operator = operator;
        return operator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_client);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.username_input = (TextInputEditText) findViewById(R.id.username);
        this.phone_input = (TextInputEditText) findViewById(R.id.phone_number);
        this.operator_spinner = (Spinner) findViewById(R.id.type_abonnement);
        this.type_account = (Spinner) findViewById(R.id.type_compte);
        // Both spinners are filled from CommonString arrays whose first entries addClient rejects
        // as placeholders.
        this.adapter_type_acc = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CommonString.type_compte);
        this.type_account.setAdapter(this.adapter_type_acc);
        this.adapter_operator = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CommonString.type_abonnement);
        this.operator_spinner.setAdapter(this.adapter_operator);
        this.type_account.setOnItemSelectedListener(new AddClientAccountTypeSpinnerListener(this));
        this.operator_spinner.setOnItemSelectedListener(new AddClientSubscriptionSpinnerListener(this));
    }

    /**
     * The parameter order here differs from SaveClientTask's constructor, which takes the phone
     * number before the name. Keep the two aligned when editing.
     */
    public final void save_client(String name, String phone_number, String type_account, String operator, String status) {
        new SaveClientTask(this, phone_number, name, operator, type_account, status).execute();
    }

    public void addClient(View view) {
        // The first entry of each list is a placeholder, not a valid choice
        if (this.type_acc.toLowerCase().equals(CommonString.type_compte[0].toLowerCase()) || this.operator.toLowerCase().equals(CommonString.type_abonnement[0].toLowerCase())) {
            CommonMethode.warningAlert(this, "Type de compte invalide!");
        } else if (this.username_input.getText().toString().trim().equals("")) {
            CommonMethode.warningAlert(this, "Saisir le nom du client");
        } else if (this.phone_input.getText().toString().trim().equals("")) {
            CommonMethode.warningAlert(this, "Saisir le téléphone du client");
        } else {
            // Runs only when both choices are real and both fields are non-blank; the first
            // failing check shows its own warning and stops.
            save_client(this.username_input.getText().toString(), this.phone_input.getText().toString(), this.type_acc, this.operator, "actif");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; finishing returns to the previous
        // screen, and the event still passes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
