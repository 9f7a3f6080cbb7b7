/*
 * Lets an admin send credit in units or megas to a customer by text message. onCreate binds the
 * phone and quantity inputs and three spinners, starts a task that loads customers, and fills the
 * operator and credit-type spinners from CommonString lists; selection listeners built with this
 * activity handle each spinner. sendCreditt turns the form into a slash-separated command and
 * calls the sender for the chosen operator. That sender opens the device's SMS app on a fixed
 * number with the command as the body, then records the send through
 * CommonMethode.savePushRequest.
 */
package cd.cabinevirtuelle.admin.customers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.customer.listeners.CustomerLoadTask;
import app.customer.listeners.CustomerSelectListener;
import app.customer.listeners.PhoneLookupTask;
import app.customer.listeners.SelectedCreditTypeListener;
import app.customer.listeners.SelectedOperatorListener;
import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

import com.google.android.material.textfield.TextInputEditText;

public class SendCreditCustomer extends AppCompatActivity {

   public Toolbar toolbar;

    public ArrayAdapter<String> operatorAdapter;

    public ArrayAdapter<String> creditTypeAdapter;

    public ArrayAdapter<String> spinnerAdapter;

    public LocalStorage storage;

    public TextInputEditText phoneField;

    public TextInputEditText quantityField;

    public Spinner clientSpinner;

    public Spinner operatorSpinner;

    public Spinner creditTypeSpinner;

    /**
     * Chosen credit type, read by sendCreditt; nothing in this class assigns it, so it must be set
     * before the send button is used, or toLowerCase throws on null.
     */
    public String creditType;

    /**
     * Chosen operator name, with the same requirement as creditType: it must be non-null before
     * sendCreditt runs.
     */
    public String operator;

    public Spinner getClientSpinner() {
        return clientSpinner;
    }

    public Spinner getOperatorSpinner() {
        return operatorSpinner;
    }

    public TextInputEditText getPhoneField() {
        return phoneField;
    }

    public TextInputEditText getQuantityField() {
        return quantityField;
    }

    /**
     * Starts a PhoneLookupTask for the named customer, passing it both input fields and this
     * activity, and returns without waiting.
     */
    public final void lookUpClientPhone(TextInputEditText phoneInput, final String customerName, TextInputEditText quantityInput) {
        new PhoneLookupTask(this, customerName, phoneInput, quantityInput).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendcredit);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar actionBar = getSupportActionBar();
        // Enable the Up button
        actionBar.setDisplayHomeAsUpEnabled(true);

        phoneField = (TextInputEditText) findViewById(R.id.phone_number);

        creditTypeSpinner = (Spinner) findViewById(R.id.type_credit);
        operatorSpinner = (Spinner) findViewById(R.id.operateur);
        clientSpinner = (Spinner) findViewById(R.id.list_client);

        quantityField = (TextInputEditText) findViewById(R.id.qte);

        // Assigned before loadClients below, so it is already set when the load task starts with
        // this activity.
        storage = new LocalStorage(this);

        // fill the spinner
        loadClients();

        // The spinners show these list entries; the credit-type entries must lower-case to
        // "unités" or "mégas" for sendCreditt to act on them.
        operatorAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CommonString.listOperator);
        operatorSpinner.setAdapter(operatorAdapter);

        creditTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CommonString.types);
        creditTypeSpinner.setAdapter(creditTypeAdapter);
        
        clientSpinner.setOnItemSelectedListener(new CustomerSelectListener(this));
        operatorSpinner.setOnItemSelectedListener(new SelectedOperatorListener(this));
        creditTypeSpinner.setOnItemSelectedListener(new SelectedCreditTypeListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow only closes this screen, returning to the one below it in the back stack.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a CustomerLoadTask with this activity and returns at once.
     */
    public final void loadClients() {
        CustomerLoadTask customerLoadTask = new CustomerLoadTask(this);
        customerLoadTask.execute();
    }

    /**
     * Each of the four senders expects the command built by sendCreditt. Split on "/",
     * "cbvi/get/u/10/001/0810000000" gives [cbvi, get, u, 10, 001, 0810000000], so parts[2] is the
     * type letter, parts[3] the quantity "10" and parts[5] the recipient; fewer than six parts
     * throws ArrayIndexOutOfBoundsException.
     */
    public final void sendAfricellSms(String message) {

        String[] parts = message.split("/");
        String quantity = parts[3];
        String recipient = parts[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000001"));
        smsIntent.putExtra("sms_body", message);
        // If no app can handle ACTION_SENDTO, a toast is shown and the method returns before
        // saving. A record is therefore written once the SMS app has opened, whether or not the
        // user then sends the message.
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The letter "m" is stored as "mega" and any other letter as "unite"; the recipient fills
        // both of the number arguments.
        CommonMethode.savePushRequest(parts[2].equals("m") ? "mega" : "unite", "africell", quantity, recipient, recipient, this);
    }

    /**
     * Same steps as sendAfricellSms, using the airtel number and the "airtel" label.
     */
    public final void sendAirtelSms(String message) {
        String[] parts = message.split("/");
        String quantity = parts[3];
        String recipient = parts[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000002"));
        smsIntent.putExtra("sms_body", message);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", Toast.LENGTH_SHORT).show();
            return;
        }

        CommonMethode.savePushRequest(parts[2].equals("m") ? "mega" : "unite", "airtel", quantity, recipient, recipient, this);
    }

    /**
     * Same steps as sendAfricellSms, using the orange number and the "orange" label.
     */
    public final void sendOrangeSms(String message) {
        String[] parts = message.split("/");
        String quantity = parts[3];
        String recipient = parts[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000003"));
        smsIntent.putExtra("sms_body", message);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", Toast.LENGTH_SHORT).show();
            return;
        }

        CommonMethode.savePushRequest(parts[2].equals("m") ? "mega" : "unite", "orange", quantity, recipient, recipient, this);
    }

    /**
     * Same steps as sendAfricellSms, using the vodacom number and the "vodacom" label.
     */
    public final void sendVodacomSms(String message) {
        String[] parts = message.split("/");
        String quantity = parts[3];
        String recipient = parts[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000004"));
        smsIntent.putExtra("sms_body", message);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", Toast.LENGTH_SHORT).show();
            return;
        }

        CommonMethode.savePushRequest(parts[2].equals("m") ? "mega" : "unite", "vodacom", quantity, recipient, recipient, this);
    }

    /**
     * Handles the send form. An empty or whitespace-only phone or quantity shows a warning and
     * sends nothing. Otherwise the lower-cased credit type picks the letter ("unités" gives u,
     * "mégas" gives m), and the lower-cased operator picks the code and sender: airtel 001,
     * africell 002, vodacom 003, orange 004. Example: "Unités", "Airtel", quantity "10", phone
     * "0810000000" sends "cbvi/get/u/10/001/0810000000" through sendAirtelSms.
     */
    public void sendCreditt(View view) {
        if (phoneField.getText().toString().trim().equals("") || quantityField.getText().toString().trim().equals("")) {
            CommonMethode.warningAlert(this, "Erreur d'envoi.");
        } else {

            if (creditType.toLowerCase().equals("unités")) {
                if (operator.toLowerCase().equals("airtel")) {
                    // The text is used untrimmed; the trim above applies only to the emptiness
                    // check.
                    sendAirtelSms("cbvi/get/u/" + quantityField.getText().toString() + "/001/" + phoneField.getText().toString());
                }
                else if (operator.toLowerCase().equals("africell")) {
                    sendAfricellSms("cbvi/get/u/" + quantityField.getText().toString() + "/002/" + phoneField.getText().toString());
                }
                else if (operator.toLowerCase().equals("vodacom")) {
                    sendVodacomSms("cbvi/get/u/" + quantityField.getText().toString() + "/003/" + phoneField.getText().toString());
                }
                else if (operator.toLowerCase().equals("orange")) {
                    sendOrangeSms("cbvi/get/u/" + quantityField.getText().toString() + "/004/" + phoneField.getText().toString());
                }

                // Runs after the operator chain above, whichever branch ran or none.
                CommonMethode.successAlert(this, "Effectué avec succès.");
            }

            else if (creditType.toLowerCase().equals("mégas")) {
                // An operator that matches none of the four names sends nothing.
                if (operator.toLowerCase().equals("airtel")) {
                    sendAirtelSms("cbvi/get/m/" + quantityField.getText().toString() + "/001/" + phoneField.getText().toString());
                }
                else if (operator.toLowerCase().equals("africell")) {
                    sendAfricellSms("cbvi/get/m/" + quantityField.getText().toString() + "/002/" + phoneField.getText().toString());
                }
                else if (operator.toLowerCase().equals("vodacom")) {
                    sendVodacomSms("cbvi/get/m/" + quantityField.getText().toString() + "/003/" + phoneField.getText().toString());
                }
                else if (operator.toLowerCase().equals("orange")) {
                    sendOrangeSms("cbvi/get/m/" + quantityField.getText().toString() + "/004/" + phoneField.getText().toString());
                }
            }
        }
    }

}
