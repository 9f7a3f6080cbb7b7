/*
 * Sends airtime units or data to a client's phone number. onCreate fills the operator and
 * credit-type spinners from CommonString and starts LoadClientsTask, which supplies the client
 * adapter through setClientAdapter. The three spinner listeners write operator and creditType back
 * through the static setters. Picking a client triggers lookUpClientPhone, which runs
 * ClientPhoneLookupTask to fill the phone and quantity fields. sendCreditt reads all of this state
 * and dispatches to CommonMethode.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ClientSelectListener;
import app.listeners.LoadClientsTask;
import app.listeners.ClientPhoneLookupTask;
import app.listeners.OperatorSelectListener;
import app.listeners.CreditTypeSelectListener;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

import com.google.android.material.textfield.TextInputEditText;

public class SendCredit extends AppCompatActivity {

    public Toolbar toolbar ;
    public Spinner clientSpin, creditTypeSpin, operateurSpin ;
    public ArrayAdapter<String> clientAdapter, typeAdapter, operatorAdapter ;
    public LocalStorage storage ;
    public TextInputEditText qte, phone ;
    /**
     * Both are null until the operator and credit-type spinner listeners set them; sendCreditt
     * calls toLowerCase on them.
     */
    public String operator, creditType;

    // Accessors used by the listener classes
    public static ArrayAdapter<String> setClientAdapter(SendCredit activity, ArrayAdapter<String> adapter) {
        activity.clientAdapter = adapter;
        return adapter;
    }

    public static TextInputEditText getPhone(SendCredit activity) {
        return activity.phone;
    }

    public static String setOperator(SendCredit activity, String operator) {
        activity.operator = operator;
        return operator;
    }

    public static void startPhoneLookup(SendCredit activity, TextInputEditText phoneInput, String clientName, TextInputEditText quantityInput) {
        activity.lookUpClientPhone(phoneInput, clientName, quantityInput);
    }

    public static TextInputEditText getQte(SendCredit activity) {
        return activity.qte;
    }

    public static String setCreditType(SendCredit activity, String creditType) {
        activity.creditType = creditType;
        return creditType;
    }

    public static ArrayAdapter<String> getClientAdapter(SendCredit activity) {
        return activity.clientAdapter;
    }

    public static Spinner getClientSpin(SendCredit activity) {
        return activity.clientSpin;
    }

    public static Spinner getOperateurSpin(SendCredit activity) {
        return activity.operateurSpin;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendcredit);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        phone = (TextInputEditText)findViewById(R.id.phone_number);
        creditTypeSpin = (Spinner)findViewById(R.id.type_credit);
        operateurSpin = (Spinner)findViewById(R.id.operateur);
        clientSpin = (Spinner)findViewById(R.id.list_client);
        qte = (TextInputEditText)findViewById(R.id.qte);

        storage = new LocalStorage(SendCredit.this);

        // Clients load asynchronously; clientAdapter stays null until the task calls
        // setClientAdapter.
        loadClients();


        operatorAdapter = new ArrayAdapter<String>(SendCredit.this, android.R.layout.simple_spinner_dropdown_item, CommonString.listOperator);
        operateurSpin.setAdapter(operatorAdapter);

        typeAdapter = new ArrayAdapter<String>(SendCredit.this, android.R.layout.simple_spinner_dropdown_item, CommonString.types);
        creditTypeSpin.setAdapter(typeAdapter);

        clientSpin.setOnItemSelectedListener(new ClientSelectListener(SendCredit.this));
        operateurSpin.setOnItemSelectedListener(new OperatorSelectListener(SendCredit.this));
        creditTypeSpin.setOnItemSelectedListener(new CreditTypeSelectListener(SendCredit.this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadClients(){
        new LoadClientsTask(SendCredit.this).execute();
    }

    /**
     * Blank phone or quantity fields, after trimming, only show a warning. Otherwise the
     * lower-cased credit type picks units or data, and a type matching neither does nothing. The
     * international number drops the first digit and prefixes +243, so "0812345678" becomes
     * "+243812345678". The raw field text is passed as well.
     */
    public void sendCreditt(View v){

        if (phone.getText().toString().trim().equals("") || qte.getText().toString().trim().equals("")){
            CommonMethode.warningAlert(SendCredit.this, "Erreur d'envoi.");
        }
        else {
            // The comparison is against lower-case accented strings, so the values from
            // CommonString.types must match them once lower-cased.
            if (creditType.toLowerCase().equals("unités")){
                CommonMethode.sendUnite(SendCredit.this, storage, operator.toLowerCase(), qte.getText().toString(), "+243" + phone.getText().toString().substring(1), phone.getText().toString());
                CommonMethode.successAlert(SendCredit.this, "Effectué avec succès.");
            }
            else if (creditType.toLowerCase().equals("mégas")){
                CommonMethode.sendMega(SendCredit.this, storage, operator.toLowerCase(), qte.getText().toString(), "+243" + phone.getText().toString().substring(1), phone.getText().toString());
                CommonMethode.successAlert(SendCredit.this, "Effectué avec succès.");
            }

        }

    }

    /**
     * The client name is looked up off the UI path by the task, which receives both input fields
     * to fill.
     */
    public final void lookUpClientPhone(final TextInputEditText phoneInput, final String clientName, final TextInputEditText quantityInput){

        new ClientPhoneLookupTask(SendCredit.this, clientName, phoneInput, quantityInput).execute();

    }

}
