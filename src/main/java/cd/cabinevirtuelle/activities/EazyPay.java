/*
 * Payment form with operator and currency spinners plus username, phone, amount and password
 * fields. Listeners for both spinners and the pay button are built with this activity, which
 * exposes its inputs, the adapters and the selectedOperator and selectedCurrency fields publicly.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.EazyPayClickListener;
import app.listeners.EazyPayCurrencyListener;
import app.listeners.EazyPayOperatorListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

public class EazyPay extends AppCompatActivity {
    /**
     * The first entry of each array names the field rather than giving a value. Both arrays are
     * static and public, so a change to them affects every later instance of this screen.
     */
    public static String[] currencies = new String[]{"Devise", "Dollars", "Fc."};
    public static String[] operators = new String[]{"Opérateur", "M-Pesa", "Airtel Money", "Orange Money"};
    public Button btn_eazy_pay;
    public ArrayAdapter<String> currencies_adapter;
    public Spinner devise;
    public TextInputEditText amountInput;
    public TextInputEditText usernameInput;
    public ArrayAdapter<String> operator_adapter;
    public Spinner operator_spinner;
    public TextInputEditText phoneInput;
    public TextInputEditText passwordInput;
    /**
     * Set in this class only by declaration; the spinner listeners receive the activity that holds
     * it.
     */
    public String selectedCurrency;
    public String selectedOperator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eazy_pay);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before enabling the up arrow.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        this.btn_eazy_pay = (Button) findViewById(R.id.btn_eazy_pay);
        this.operator_spinner = (Spinner) findViewById(R.id.operateur);
        this.devise = (Spinner) findViewById(R.id.devise);
        this.usernameInput = (TextInputEditText) findViewById(R.id.username);
        this.phoneInput = (TextInputEditText) findViewById(R.id.phoneNumber);
        this.amountInput = (TextInputEditText) findViewById(R.id.montant);
        this.passwordInput = (TextInputEditText) findViewById(R.id.password);
        // The adapters list the static arrays in order, so spinner position 0 is always the naming
        // entry.
        this.operator_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, operators);
        this.operator_spinner.setAdapter(this.operator_adapter);
        this.currencies_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, currencies);
        this.devise.setAdapter(this.currencies_adapter);
        this.operator_spinner.setOnItemSelectedListener(new EazyPayOperatorListener(this));
        this.devise.setOnItemSelectedListener(new EazyPayCurrencyListener(this));
        // The pay button is wired last, after every input and spinner it may read has been found.
        this.btn_eazy_pay.setOnClickListener(new EazyPayClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form; the event still passes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
