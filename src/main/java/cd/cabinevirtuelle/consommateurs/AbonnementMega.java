/*
 * Shows the data offers of one mobile operator in a grid and turns a chosen offer into an SMS text
 * of the form cbvi/get/m/<quantity>/<suffix>. onCreate reads the operator from the "operateur"
 * intent extra, picks the item layout and title, and fills the grid through setupGrid. Grid taps
 * go to MegaItemClickListener and the send button goes to MegaSubscribeClickListener, and each
 * listener is given this activity. applyOffer checks the account through CommonMethode, builds the
 * text and opens one of several operator choosers, each of which hands the text to a different
 * listener. The public fields are set in onCreate, so it must run before applyOffer or any dialog
 * method is used.
 */
package cd.cabinevirtuelle.consommateurs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapter.ItemAdapter;
import app.ui.listeners.MegaCancelListener;
import app.ui.listeners.MegaItemClickListener;
import app.ui.listeners.MegaAcceptListener;
import app.ui.listeners.MegaSmsConfirmListener;
import app.ui.listeners.MegaSmsSenderListener;
import app.ui.listeners.MegaSmsRecipientDialogListener;
import app.ui.listeners.MegaSmsSupportDialogListener;
import app.ui.listeners.MegaSubscribeClickListener;
import app.data.reference.ValueTariffsAlt;
import app.data.reference.ValueTariffsAirtel;
import app.data.reference.ValueTariffsOrange;
import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

/**
 * La class abonement reprensente notre activité d'abonnement, elle montre la liste
 * d'item selon L'operateur, chaque item est cliquable, c'est à-dire une fois clicker,
 * une boîte de dialogue s'affiche à l'utilisateur afin de confirmer son abonnement.
 */
public class AbonnementMega  extends AppCompatActivity {

    /**
     * Replaced on each setupGrid call. It holds the offer list returned by
     * CommonMethode.getDataMega.
     */
    public ItemAdapter adapter;
    public GridView gridView;
    public EditText quantity;
    public ImageButton sendButton;
    /**
     * Lowercased in onCreate, so the branches compare it only against lowercase names.
     */
    public String operator;
    /**
     * Local storage passed to CommonMethode.checkStatus and checSenderActivation to decide whether
     * an offer may be sent.
     */
    public LocalStorage helper;
    public Toolbar toolbar;


    /**
     * Binds the grid to an ItemAdapter over the operator's data offers, draws each cell with the
     * given layout, and routes taps to MegaItemClickListener with this activity.
     */
    public final void setupGrid(int layout, GridView grid, String operateur){

        adapter = new ItemAdapter(this, layout, CommonMethode.getDataMega(this, operateur));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new MegaItemClickListener(this));
    }


    /**
     * Turns a tapped grid position into an SMS text of the form cbvi/get/m/<quantity>/<suffix> and
     * opens the matching dialog. The suffix depends on the operator: 001 for airtel, 003 for
     * vodacom, and 004 for orange. If checkStatus fails, the user gets a
     * pending-review or inactive warning instead. Positions without a case show nothing.
     */
    public final void applyOffer(int id, String operateur){


        // The airtel test reads the operateur parameter. The vodacom, africell and orange tests
        // read the operator field set in onCreate instead.
        if (operateur.equals("airtel")) {

            if (CommonMethode.checkStatus(this, helper)) {

                // Airtel positions 0 to 3 read megaQuantities at the same index, so that table
                // needs at least four entries. If megaQuantities[2] held 500, position 2 would
                // pass cbvi/get/m/500/001 to the non-cancelable chooser.
                switch (id) {

                    case 0:
                        showNonCancelableDialog("cbvi/get/m/"+ ValueTariffsAirtel.megaQuantities[0]+"/001");
                        break;
                    case 1:
                        showNonCancelableDialog("cbvi/get/m/"+ ValueTariffsAirtel.megaQuantities[1]+"/001");
                        break;
                    case 2:
                        showNonCancelableDialog("cbvi/get/m/"+ ValueTariffsAirtel.megaQuantities[2]+"/001");
                        break;
                    case 3:
                        showNonCancelableDialog("cbvi/get/m/"+ ValueTariffsAirtel.megaQuantities[3]+"/001");
                        break;

                }

            } else {
                // Reached when checkStatus fails. If checSenderActivation still passes, the
                // account is shown as under review; otherwise it is shown as inactive. The vodacom
                // and orange branches repeat this pattern.
                if(CommonMethode.checSenderActivation(this, helper))
                    CommonMethode.warningAlert(this,  "En cours d'examination...");
                else
                    CommonMethode.warningAlert(this,  "votre compte est inactif.");
            }

        } else if (operator.equals("vodacom")){

            if (CommonMethode.checkStatus(this, helper)){

                // Vodacom quantities are written into the text (50, 100, 150) rather than read
                // from a table. Each successful case returns, so the warning after the switch is
                // reached only when the re-check in case 0 or 1 fails. The default case also
                // returns, so any other position shows nothing.
                switch (id) {
                    case 0:
                        if (CommonMethode.checkStatus(this, helper)) {
                            showRecipientDialog("cbvi/get/m/50/003");
                            return;
                        }
                        break;
                    case 1:
                        if (CommonMethode.checkStatus(this, helper)) {
                            showRecipientDialog("cbvi/get/m/100/003");
                            return;
                        }
                        break;
                    case 2:
                        showRecipientDialog("cbvi/get/m/150/003");
                        return;
                    default:
                        return;
                }
                // le compte n'est plus actif à la seconde vérification
                CommonMethode.warningAlert(this, "votre compte est inactif.");
            } else {
                if(CommonMethode.checSenderActivation(this, helper))
                    CommonMethode.warningAlert(this, "En cours d'examination...");
                else
                    CommonMethode.warningAlert(this, "votre compte est inactif.");
            }

        } else if (operator.equals("africell")){

            // Africell data offers are refused with a notice, and no account check is made.
            CommonMethode.warningAlert(this, "Non disponible.");

        } else if(operator.equals("orange")){

            if (CommonMethode.checkStatus(this, helper)){
                // Position 0 reads ValueTariffsAlt with suffix 004. Positions 1 and 2 read the
                // orange offers of ValueTariffsOrange with suffix 004.
                switch (id){
                    case 0:
                        // Position 0 opens the cancelable chooser that leads to
                        // MegaSmsSenderListener. Positions 1 and 2 open the non-cancelable chooser
                        // that leads to MegaSmsSupportDialogListener.
                        showPhoneDialog("cbvi/get/m/"+ ValueTariffsAlt.megaQuantities[0]+"/004");
                        break;
                    case 1:
                        showNonCancelableDialog("cbvi/get/m/"+ ValueTariffsOrange.megaQuantities[1]+"/004");
                        break;
                    case 2:
                        showNonCancelableDialog("cbvi/get/m/"+ ValueTariffsOrange.megaQuantities[2]+"/004");
                        break;
                }
            } else {
                if(CommonMethode.checSenderActivation(this, helper))
                    CommonMethode.warningAlert(this, "En cours d'examination...");
                else
                    CommonMethode.warningAlert(this,  "votre compte est inactif.");
            }
        }

    }


    /**
     * Operator chooser whose picked index is handed, together with the message, to
     * MegaSmsConfirmListener.
     */
    public final void showOperatorDialog(final String message){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");
        // index hors de la liste : aucun opérateur présélectionné
        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new MegaSmsConfirmListener(this, message));

        AlertDialog dialog = operatorDialog.create();
        dialog.show();


    }


    /**
     * The positive button hands the same offer id to MegaAcceptListener, and the negative one goes
     * to MegaCancelListener.
     */
    public final void showConfirmDialog(String transmitOffer, int id){

        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
        confirmDialog.setMessage(transmitOffer);
        confirmDialog.setPositiveButton("Accepter et Continuer",new MegaAcceptListener(this, id));
        confirmDialog.setNegativeButton("Annuler", new MegaCancelListener(this));
        AlertDialog dialog = confirmDialog.create();
        dialog.show();

    }


    public final void showNonCancelableDialog(final String transmitOffer){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");
        // Back presses and touches outside do not dismiss this chooser, unlike the other choosers
        // in this class. It stays open until an entry is picked or code dismisses it.
        operatorDialog.setCancelable(false);
        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new MegaSmsSupportDialogListener(this, transmitOffer));

        AlertDialog dialog = operatorDialog.create();
        dialog.show();

    }


    /**
     * Operator chooser routed to MegaSmsSenderListener. applyOffer uses it for orange position 0.
     */
    public final void showPhoneDialog(final String message){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");
        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new MegaSmsSenderListener(this, message));

        AlertDialog dialog = operatorDialog.create();
        dialog.show();

    }


    /**
     * Operator chooser whose pick goes to MegaSmsRecipientDialogListener; used for the vodacom
     * offers.
     */
    public final void showRecipientDialog(final String transmitOffer){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");
        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new MegaSmsRecipientDialogListener(this, transmitOffer));

        AlertDialog dialog = operatorDialog.create();
        dialog.show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Uses the same layout as AbonnementUnite, so both expect the toolbar, qte, btn_send and
        // gridView2 ids.
        setContentView(R.layout.activity_abonnement);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        quantity = findViewById(R.id.qte);
        sendButton =  findViewById(R.id.btn_send);
        helper = new LocalStorage(this);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran first.
        // Swapping these two steps would leave it null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // The launching intent must carry the "operateur" extra, or toLowerCase throws a
        // NullPointerException. Lowercasing lets "Airtel" or "AIRTEL" match the branches below.
        operator = intent.getStringExtra("operateur").toLowerCase();
        gridView = (GridView) findViewById(R.id.gridView2);

        // Any operator other than these four leaves the grid without an adapter and keeps the
        // default title, so there is nothing to tap.
        if (operator.equals("airtel")){

            setupGrid(R.layout.item_airtel, gridView, operator);
            getSupportActionBar().setTitle("Airtel");

        } else if (operator.equals("vodacom")){

            setupGrid(R.layout.item_vodacom, gridView, operator);
            getSupportActionBar().setTitle("Vodacom");

        } else if (operator.equals("orange")){

            setupGrid(R.layout.item_orange, gridView, operator);
            // Orange and africell override the toolbar color. Airtel and vodacom keep the color
            // from the layout or theme.
            toolbar.setBackgroundColor(Color.parseColor("#fb6e07"));
            getSupportActionBar().setTitle("Orange");

        } else if (operator.equals("africell")){

            setupGrid(R.layout.item_africell, gridView, operator);
            toolbar.setBackgroundColor(Color.parseColor("#b00179"));
            getSupportActionBar().setTitle("Africell");
        }


        // Wired for every operator, including when no grid adapter was set.
        sendButton.setOnClickListener(new MegaSubscribeClickListener(this));

    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {

        int id = item.getItemId();

        if(id == android.R.id.home){

            // The up arrow closes this screen. super.onOptionsItemSelected is still called for
            // every item, including after finish.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
