/*
 * Shows the mega bundles for one operator in a grid and turns a chosen grid position into a text
 * request that goes out by SMS. onCreate reads the "operateur" and "phoneNumber" intent extras,
 * fills the grid through populateGrid and hands this activity to the item and send-button
 * listeners. submitOrder first checks the account through CommonMethode, then builds a
 * "cbvi/get/m/<amount>/<code>/<phone>" string and passes it to the sender for that operator. Each
 * sender calls recordPushRequest before opening the messaging app, and confirmAcceptance shows a
 * dialog whose accept listener is given the grid position.
 */
package cd.cabinevirtuelle.consommateurs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ItemAdapter;
import app.ui.listeners.DedierMegaCancelListener;
import app.ui.listeners.DedierMegaItemClickListener;
import app.ui.listeners.DedierMegaAcceptListener;
import app.ui.listeners.DedierMegaSubmitClickListener;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;

public class DedierMega extends AppCompatActivity{
    public Toolbar toolbar;
    public ItemAdapter gridAdapter;
    public GridView gridView;
    public ImageButton sendButton;
    public ProgressDialog progressDialog;
    /**
     * operator holds the lower-cased "operateur" extra and selects the grid layout and subtitle;
     * submitOrder tests it in every branch after Airtel.
     */
    public String operator, phoneNumber;
    /**
     * Account store built in onCreate and passed to checkStatus and checSenderActivation before
     * any request is built.
     */
    public LocalStorage account;
    public EditText quantityField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abonnement);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        quantityField = (EditText) findViewById(R.id.qte);
        sendButton = (ImageButton) findViewById(R.id.btn_send);
        account = new LocalStorage(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // toLowerCase lets "Airtel" or "AIRTEL" match the branches below; if the extra is absent,
        // getStringExtra returns null and this call throws a NullPointerException.
        operator = getIntent().getStringExtra("operateur").toLowerCase();
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        progressDialog = new ProgressDialog(this);
        gridView = (GridView) findViewById(R.id.gridView2);


        // Only these four values match; any other operator leaves the grid empty and the subtitle
        // unset, though the send button is still wired at the end of onCreate.
        if (operator.equals("airtel")) {

            populateGrid(R.layout.item_airtel, gridView, operator);
            getSupportActionBar().setSubtitle("Airtel");

        } else if(operator.equals("vodacom")) {
            populateGrid(R.layout.item_vodacom, gridView, operator);
            getSupportActionBar().setSubtitle("Vodacom");

        } else if(operator.equals("orange")) {
            populateGrid(R.layout.item_orange, gridView, operator);
            // Orange and Africell recolor the toolbar here, while Airtel and Vodacom keep the
            // color from the layout.
            toolbar.setBackgroundColor(Color.parseColor("#fb6e07"));
            getSupportActionBar().setSubtitle("Orange");


        } else if(operator.equals("africell")) {
            populateGrid(R.layout.item_africell, gridView, operator);
            toolbar.setBackgroundColor(Color.parseColor("#b00179"));
            getSupportActionBar().setSubtitle("Africell");

        }

        sendButton.setOnClickListener(new DedierMegaSubmitClickListener(this));

    }

    public final void populateGrid(int item, GridView gridView, String operator){
        // The operator argument, not the field, chooses the data, so the item layout and the
        // bundle list come from the same operator; submitOrder reads click positions against that
        // operator's cases.
        gridAdapter = new ItemAdapter(this, item, CommonMethode.getDataMega(this, operator));
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new DedierMegaItemClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        // Home is the only case, so it needs no break: finish() runs and the item still goes on to
        // super.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds "cbvi/get/m/<amount>/<code>/<phone>" for the chosen position. For example, Airtel
     * position 1 gives "cbvi/get/m/110/001/" followed by phone. Positions without a case return
     * silently, with nothing sent or recorded.
     */
    public final void submitOrder(int pos, String operateur, String phone) {

        // checkStatus gates the whole order; when it returns false no request is built and only
        // the warning in the else branch appears.
        if (CommonMethode.checkStatus(DedierMega.this, account)) {
            // Only this branch tests the operateur argument; the Africell, Vodacom and Orange
            // branches test the operator field.
            if (operateur.equals("airtel")) {
                String request = "";
                switch (pos) {
                    case 0:
                        // Airtel uses code 001, and the amounts 55, 110, 220 and 550 sit at
                        // positions 0 to 3.
                        request = "cbvi/get/m/55/001/" + phone;
                        break;

                    case 1:
                        request = "cbvi/get/m/110/001/" + phone;
                        break;

                    case 2:
                        request = "cbvi/get/m/220/001/" + phone;
                        break;

                    case 3:
                        request = "cbvi/get/m/550/001/" + phone;
                        break;

                    default:
                        return;


                }

                // sendAirtelRequest records the request and then opens the messaging app to the
                // Airtel destination.
                sendAirtelRequest(request);

            }

            else if (operator.equals("africell")) {

                // No mega request is sent for Africell

            }
            else if (operator.equals("vodacom")) {
                String request = "";
                switch (pos) {
                    case 0:
                        // Vodacom uses code 003, and the amounts 50, 100, 150 and 250 sit at
                        // positions 0 to 3.
                        request = "cbvi/get/m/50/003/" + phone;
                        break;

                    case 1:
                        request = "cbvi/get/m/100/003/" + phone;
                        break;

                    case 2:
                        request = "cbvi/get/m/150/003/" + phone;
                        break;

                    case 3:
                        request = "cbvi/get/m/250/003/" + phone;
                        break;

                    default:
                        return;


                }

                sendVodacomRequest(request);

            }

            else if (operator.equals("orange")) {
                String request = "";
                switch (pos) {
                    case 0:
                        // Orange has only three positions, 0 to 2, with code 004; position 3 falls
                        // to default and nothing is sent.
                        request = "cbvi/get/m/50/004/" + phone;
                        break;

                    case 1:
                        request = "cbvi/get/m/100/004/" + phone;
                        break;

                    case 2:
                        request = "cbvi/get/m/200/004/" + phone;
                        break;

                    default:
                        return;

                }
                sendOrangeRequest(request);

            }

        }
        else {

            String info = "";

            // The activation check only chooses the message: true gives the "under examination"
            // text, false the inactive-account text.
            if (CommonMethode.checSenderActivation(this, account)){
                info ="En cours d'examination...";

            }
            else{
                info = "votre compte est inactif.";

            }

            CommonMethode.warningAlert(this, info);

        }

    }

    public final void sendRequestSms(String request){

        // The request is recorded before the intent is built, so it stays recorded even when no
        // app can take the SMS.
        recordPushRequest(request);

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        // The four senders differ only in this destination number; each puts the request text in
        // the sms_body extra.
        smsIntent.setData(Uri.parse("smsto:+243000000001"));
        smsIntent.putExtra("sms_body", request);
        // resolveActivity returns null when no app handles ACTION_SENDTO; the toast then replaces
        // startActivity, which would otherwise throw ActivityNotFoundException.
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
        }

    }

    /**
     * Shows requestBody. Accepting passes pos on to DedierMegaAcceptListener; cancelling goes to
     * DedierMegaCancelListener.
     */
    public final void confirmAcceptance(String requestBody, int pos){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage( requestBody
        );

        builder.setPositiveButton("Accepter et Continuer", new DedierMegaAcceptListener(this, pos));

        builder.setNegativeButton("Annuler", new DedierMegaCancelListener(this));

        // show() returns at once, so confirmAcceptance ends before the user picks a button; the
        // listeners handle the choice later.
        builder.create().show();


    }

    public final void sendAirtelRequest(String request){
        // As in sendRequestSms, the record is saved first, whether or not an SMS app resolves.
        recordPushRequest(request);

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000002"));
        smsIntent.putExtra("sms_body", request);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
        }


    }

    public final void sendOrangeRequest(String request){
        recordPushRequest(request);

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000003"));
        smsIntent.putExtra("sms_body", request);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
        }


    }

    public final void sendVodacomRequest(String request){

        recordPushRequest(request);

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000004"));
        smsIntent.putExtra("sms_body", request);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
        }

    }


    /**
     * Splitting "cbvi/get/m/110/001/P" on "/" gives cbvi, get, m, 110, 001 and P, so reference is
     * 110 and receiver is P. With an empty phone, split drops the trailing empty token and
     * tokens[5] throws ArrayIndexOutOfBoundsException.
     */
    public void recordPushRequest(String request){

        String tariff, operator, reference, receiver, sender;

        // Request format: cbvi/get/<type>/<amount>/<code>/<phone>
        String[] tokens = request.split("/");

        // The tariff and operator passed on are the fixed strings here; only reference and
        // receiver are read from the request.
        tariff = "unite";
        operator = "orange";
        reference = tokens[3];
        receiver = tokens[5];
        // The number that receives the bundle is also recorded as its sender.
        sender = receiver;

        CommonMethode.savePushRequest(tariff, operator, reference, receiver, sender,
                DedierMega.this);

    }

}
