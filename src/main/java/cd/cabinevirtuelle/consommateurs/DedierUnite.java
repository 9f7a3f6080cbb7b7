/*
 * Shows unit amounts for one operator in a grid and sends the chosen amount as an SMS text
 * request, then records it and confirms to the user. onCreate reads the "phoneNumber" and
 * "operateur" extras, sets the operator's layout and subtitle, and hands this activity to the grid
 * and send-button listeners. submitOrder checks the account, looks up the amount for the clicked
 * position in that operator's ValueTariffs array and builds "cbvi/get/u/<amount>/<code>/<phone>".
 * Each sender opens the messaging app and only after an app resolves saves the request through
 * CommonMethode.savePushRequest and shows a success alert. showAcceptanceDialog offers the user a
 * confirmation and gives the position to its accept listener.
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
import app.data.reference.ValueTariffsAlt;
import app.data.reference.ValueTariffsAfricell;
import app.data.reference.ValueTariffsAirtel;
import app.data.reference.ValueTariffsOrange;
import app.ui.listeners.DedierUniteCancelListener;
import app.ui.listeners.DedierUniteItemClickListener;
import app.ui.listeners.DedierUniteAcceptListener;
import app.ui.listeners.DedierUniteSubmitClickListener;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;

public class DedierUnite extends AppCompatActivity{
    public Toolbar toolbar;
    public ItemAdapter gridAdapter;
    public GridView gridView;
    public ImageButton sendButton;
    public ProgressDialog progressDialog;
    /**
     * Lower-cased "operateur" extra; populateGrid reads it, and submitOrder tests it in every
     * branch after Airtel.
     */
    public String operator;
    public LocalStorage account;
    public EditText quantityField;
    /**
     * Filled from the "phoneNumber" extra in onCreate; no method shown here reads it.
     */
    public String phoneNumber;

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

        phoneNumber = getIntent().getStringExtra("phoneNumber");
        // A missing "operateur" extra makes getStringExtra return null and toLowerCase throw
        // before any view is filled.
        operator = getIntent().getStringExtra("operateur").toLowerCase();
        progressDialog = new ProgressDialog(this);
        gridView = (GridView) findViewById(R.id.gridView2);


        // Only airtel, vodacom, orange and africell fill the grid; any other value leaves it empty
        // while the send button is still wired.
        if (operator.equals("airtel")) {

            populateGrid(R.layout.item_airtel, gridView);
            getSupportActionBar().setSubtitle("Airtel");

        } else if(operator.equals("vodacom")) {
            populateGrid(R.layout.item_vodacom, gridView);
            getSupportActionBar().setSubtitle("Vodacom");

        } else if(operator.equals("orange")) {
            populateGrid(R.layout.item_orange, gridView);
            // The Orange and Africell branches also recolor the toolbar; the others keep the color
            // from the layout.
            toolbar.setBackgroundColor(Color.parseColor("#fb6e07"));
            getSupportActionBar().setSubtitle("Orange");


        } else if(operator.equals("africell")) {
            populateGrid(R.layout.item_africell, gridView);
            toolbar.setBackgroundColor(Color.parseColor("#b00179"));
            getSupportActionBar().setSubtitle("Africell");

        }

        sendButton.setOnClickListener(new DedierUniteSubmitClickListener(this));

    }

    public final void populateGrid(int item, GridView gridView){
        // Reads the operator field rather than taking a parameter, so it must run after the field
        // is set; onCreate assigns operator before any call here.
        gridAdapter = new ItemAdapter(this, item, CommonMethode.getDataUnite(this, operator));
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new DedierUniteItemClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        // finish() runs for the home arrow, and the item is still passed to super afterward since
        // the switch has no other case.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public final void submitOrder(int pos, String operateur, String phone) {

        // When checkStatus is false, no request is built and the else branch shows a warning
        // instead.
        if (CommonMethode.checkStatus(DedierUnite.this, account)) {
            // Airtel uses ValueTariffsAirtel with code 001, positions 0 to 7.
            if (operateur.equals("airtel")) {
                String request = "";
                switch (pos) {
                    case 0:
                        // The case number is used directly as the array index, so if
                        // quantities[pos] has fewer entries than the cases this throws
                        // ArrayIndexOutOfBoundsException. For example, position 2 sends
                        // "cbvi/get/u/" followed by ValueTariffsAirtel.quantities[2], "/001/" and
                        // the phone.
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[0] + "/001/" + phone;
                        break;

                    case 1:
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[1] + "/001/" + phone;

                        break;

                    case 2:
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[2] + "/001/" + phone;

                        break;

                    case 3:
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[3] + "/001/" + phone;

                        break;

                    case 4:
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[4] + "/001/" + phone;

                        break;

                    case 5:
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[5] + "/001/" + phone;

                        break;

                    case 6:
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[6] + "/001/" + phone;

                        break;
                    case 7:
                        request = "cbvi/get/u/" + ValueTariffsAirtel.quantities[7] + "/001/" + phone;

                        break;


                    default:

                        // A position past 7 returns here: nothing is sent, saved or shown.
                        return;


                }


                // sendAirtelRequest records the request under "airtel" once an SMS app has taken
                // it.
                sendAirtelRequest(request);

            }

            else if (operator.equals("africell")) {


                // Africell uses ValueTariffsAfricell with code 002, positions 0 to 7, and is sent
                // through sendRequestSms.
                String request = "";
                switch (pos) {
                    case 0:
                        // Each case concatenates the array value, the 002 code and the phone;
                        // position 0 gives "cbvi/get/u/" followed by
                        // ValueTariffsAfricell.quantities[0], "/002/" and the phone.
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[0]+ "/002/" + phone;

                        break;

                    case 1:
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[1] + "/002/" + phone;

                        break;

                    case 2:
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[2] + "/002/" + phone;

                        break;

                    case 3:
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[3] + "/002/" + phone;

                        break;

                    case 4:
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[4] + "/002/" + phone;

                        break;

                    case 5:
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[5] + "/002/" + phone;

                        break;

                    case 6:
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[6] + "/002/" + phone;

                        break;
                    case 7:
                        request = "cbvi/get/u/" + ValueTariffsAfricell.quantities[7] + "/002/" + phone;

                        break;


                    default:

                        return;

                }
                // Africell goes through sendRequestSms, which saves the record under the operator
                // "africell".
                sendRequestSms(request);

            }
            else if (operator.equals("vodacom")) {
                String request = "";
                // Vodacom reads ValueTariffsAlt with code 003 and accepts nine positions, 0 to 8,
                // one more than the other operators.
                switch (pos) {
                    case 0:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[0] + "/003/" + phone;

                        break;

                    case 1:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[1]+ "/003/" + phone;

                        break;

                    case 2:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[2] + "/003/" + phone;

                        break;

                    case 3:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[3] + "/003/" + phone;

                        break;

                    case 4:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[4] + "/003/" + phone;

                        break;

                    case 5:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[5]+ "/003/" + phone;

                        break;

                    case 6:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[6] + "/003/" + phone;

                        break;
                    case 7:
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[7] + "/003/" + phone;

                        break;
                    case 8:
                        // Position 8 needs ValueTariffsAlt.quantities to hold at least nine
                        // entries, or this line throws.
                        request = "cbvi/get/u/" + ValueTariffsAlt.quantities[8] + "/003/" + phone;

                        break;


                    default:

                        return;


                }

                // sendVodacomRequest records the request under "vodacom" after an app resolves.
                sendVodacomRequest(request);

            }

            else if (operator.equals("orange")) {

                // Orange uses ValueTariffsOrange with code 004, positions 0 to 7.
                String request = "";
                switch (pos) {
                    case 0:
                        // Orange takes amounts from ValueTariffsOrange at positions 0 to 7, with
                        // code 004 in each request.
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[0] + "/004/" + phone;

                        break;

                    case 1:
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[1] + "/004/" + phone;

                        break;

                    case 2:
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[2] + "/004/" + phone;

                        break;

                    case 3:
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[3] + "/004/" + phone;

                        break;

                    case 4:
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[4] + "/004/" + phone;

                        break;

                    case 5:
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[5] + "/004/" + phone;

                        break;

                    case 6:
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[6] + "/004/" + phone;

                        break;
                    case 7:
                        request = "cbvi/get/u/" + ValueTariffsOrange.quantities[7] + "/004/" + phone;

                        break;


                    default:

                        return;

                }
                // sendOrangeRequest records the request under "orange" after an app resolves.
                sendOrangeRequest(request);

            }


        }
        else {

            String info = "";

            // The activation check only chooses which warning to show: pending examination when
            // true, inactive account when false.
            if (CommonMethode.checSenderActivation(this, account)){
                info ="En cours d'examination...";

            }
            else{
                info = "votre compte est inactif.";

            }

            CommonMethode.warningAlert(this, info);

        }

    }

    /**
     * Parses the request before building the intent, so a request with fewer than six
     * "/"-separated parts throws before the messaging app opens.
     */
    public final void sendRequestSms(String request){
        String reference, receiver, sender;

        // Request format: cbvi/get/u/<amount>/<code>/<phone>
        String[] tokens = request.split("/");


        // For "cbvi/get/u/Q/002/P" the tokens are cbvi, get, u, Q, 002 and P, so reference is Q
        // and receiver and sender are both P. An empty phone leaves only five tokens and tokens[5]
        // throws.
        reference = tokens[3];
        receiver = tokens[5];
        sender = tokens[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        // Each of the four senders uses its own destination number; the request text goes in the
        // sms_body extra.
        smsIntent.setData(Uri.parse("smsto:+243000000001"));
        smsIntent.putExtra("sms_body", request);
        // Here the request is saved after the SMS intent, and only once an app has taken it.
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
            // Returning here skips the save and the success alert, so a request that no app took
            // leaves no record.
            return;
        }
        // The tariff is always "unite" and the operator label is fixed per sender; only reference
        // and receiver come from the request.
        CommonMethode.savePushRequest("unite",
                "africell", reference, receiver, sender,
                DedierUnite.this);

        // startActivity does not wait for the SMS to be sent, so this alert confirms only that the
        // messaging app was opened.
        CommonMethode.successAlert(this, "Votre demande a été envoyée.");



    }

    /**
     * Shows requestBody. Accepting passes pos to DedierUniteAcceptListener; cancelling goes to
     * DedierUniteCancelListener.
     */
    public final void showAcceptanceDialog(String requestBody, int pos){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage( requestBody
        );

        builder.setPositiveButton("Accepter et Continuer", new DedierUniteAcceptListener(this, pos));

        builder.setNegativeButton("Annuler", new DedierUniteCancelListener(this));

        // show() does not block; the method returns before the user answers, and the listeners act
        // on the choice.
        builder.create().show();


    }


    /**
     * Same steps as sendRequestSms: parse the tokens, open the SMS app, and save and confirm only
     * if an app resolved, here under the operator "airtel".
     */
    public final void sendAirtelRequest(String request){

        String reference, receiver, sender;

        String[] tokens = request.split("/");


        reference = tokens[3];
        receiver = tokens[5];
        sender = tokens[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        // Airtel destination; only this number and the saved operator label set this sender apart
        // from the other three.
        smsIntent.setData(Uri.parse("smsto:+243000000002"));
        smsIntent.putExtra("sms_body", request);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
            // No app resolved, so nothing is saved and no success alert appears.
            return;
        }
        CommonMethode.savePushRequest("unite",
                "airtel", reference, receiver, sender,
                DedierUnite.this);

        CommonMethode.successAlert(this, "Votre demande a été envoyée.");

    }

    /**
     * Same flow as sendAirtelRequest, with the Orange destination and the saved operator "orange".
     */
    public final void sendOrangeRequest(String request){

        String reference, receiver, sender;

        String[] tokens = request.split("/");


        reference = tokens[3];
        receiver = tokens[5];
        sender = tokens[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000003"));
        smsIntent.putExtra("sms_body", request);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
            return;
        }
        CommonMethode.savePushRequest("unite",
                "orange", reference, receiver, sender,
                DedierUnite.this);

        CommonMethode.successAlert(this, "Votre demande a été envoyée.");



    }

    /**
     * Same flow as the other senders, with the Vodacom destination and the saved operator
     * "vodacom".
     */
    public final void sendVodacomRequest(String request){
        String reference, receiver, sender;

        String[] tokens = request.split("/");

        reference = tokens[3];
        receiver = tokens[5];
        sender = tokens[5];

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:+243000000004"));
        smsIntent.putExtra("sms_body", request);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        } else {
            android.widget.Toast.makeText(this, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", android.widget.Toast
                    .LENGTH_SHORT).show();
            // Leaving here keeps an unsent request out of the saved records.
            return;
        }
        CommonMethode.savePushRequest("unite",
                "vodacom", reference, receiver, sender,
                DedierUnite.this);

        CommonMethode.successAlert(this, "Votre demande a été envoyée.");

    }

}
