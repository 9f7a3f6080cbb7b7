/*
 * Shows the airtime unit offers of one mobile operator in a grid and turns a chosen offer into an
 * SMS text of the form cbvi/get/u/<quantity>/<suffix>. onCreate stores the lowercased "operateur"
 * intent extra in the operator field, and setupGrid then builds the grid from that field. Grid
 * taps go to UniteItemClickListener and the send button goes to UniteSubmitClickListener, and each
 * listener is given this activity. applyOffer checks the account through CommonMethode, reads the
 * quantity from the operator's tariff table and opens one of four operator choosers, each tied to
 * its own listener. All fields are assigned in onCreate, so it must run before applyOffer or the
 * dialog methods are used.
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
import app.ui.listeners.UniteCancelListener;
import app.ui.listeners.UniteItemClickListener;
import app.ui.listeners.UniteAcceptListener;
import app.ui.listeners.UniteSmsConfirmListener;
import app.ui.listeners.UniteSmsNoticeListener;
import app.ui.listeners.UniteSmsReplyListener;
import app.ui.listeners.UniteSmsSenderListener;
import app.ui.listeners.UniteSubmitClickListener;
import app.data.reference.ValueTariffsAlt;
import app.data.reference.ValueTariffsAfricell;
import app.data.reference.ValueTariffsAirtel;
import app.data.reference.ValueTariffsOrange;
import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

import com.github.omadahealth.lollipin.lib.managers.LockManager;

/**
 * Classe propre aux consommateurs,
 * elle représente l'interface graphique du panneau
 * des souscriptions.
 */
public class AbonnementUnite extends AppCompatActivity {

    /**
     * Replaced on each setupGrid call. It holds the list returned by CommonMethode.getDataUnite.
     */
    public ItemAdapter adapter;
    public GridView gridView;
    public EditText quantity;
    public ImageButton sendButton;
    /**
     * Local storage passed to CommonMethode.checkStatus and checSenderActivation on every status
     * check in applyOffer.
     */
    public LocalStorage helper;
    /**
     * Lowercased operator name taken from the intent. setupGrid reads this field rather than a
     * parameter, so the field must be assigned before setupGrid is called.
     */
    public String operator;
    public Toolbar toolbar;
    /**
     * Created with new LockManager<>() in onCreate. It is a separate instance from the
     * LockManager.getInstance() that CbviApplication configures.
     */
    public LockManager pinManager;




    /**
     * Binds the grid to an ItemAdapter over the unit offers for the current operator field, draws
     * each cell with the given layout, and routes taps to UniteItemClickListener with this
     * activity.
     */
    public final void setupGrid(int layout, GridView grid_view){

        adapter = new ItemAdapter(this, layout, CommonMethode.getDataUnite(this, operator));
        grid_view.setAdapter(adapter);
        grid_view.setOnItemClickListener(new UniteItemClickListener(this));

    }


    /**
     * Turns a tapped position into the SMS text cbvi/get/u/<quantity>/<suffix>. Each operator
     * reads its own table: airtel uses ValueTariffsAirtel with 001, africell ValueTariffsAfricell
     * with 002, vodacom ValueTariffsAlt with 003, and orange ValueTariffsOrange with 004. For
     * example, a vodacom quantity of 20 gives cbvi/get/u/20/003. Positions without a case show
     * nothing. If checkStatus fails, the user gets a pending-review or inactive warning instead.
     */
    public final void applyOffer(int position, String operator){

        // The operator parameter shadows the field. The airtel test reads the parameter, while the
        // africell, vodacom and orange tests read this.operator.
        if (operator.equals("airtel")){
            if (CommonMethode.checkStatus(this, helper)){

                // Positions 0 to 7 read ValueTariffsAirtel.quantities, so that table needs at
                // least eight entries.
                switch (position) {
                    case 0:
                        // Airtel texts go to showNonCancelableDialog, whose picked index reaches
                        // UniteSmsSenderListener.
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[0]+"/001");
                        break;
                    case 1:
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[1]+"/001");
                        break;
                    case 2:
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[2]+"/001");
                        break;
                    case 3:
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[3]+"/001");
                        break;
                    case 4:
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[4]+"/001");
                        break;
                    case 5:
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[5]+"/001");
                        break;
                    case 6:
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[6]+"/001");
                        break;
                    case 7:
                        showNonCancelableDialog("cbvi/get/u/" + ValueTariffsAirtel.quantities[7]+"/001");
                        break;
                }


            } else {
                // Reached when checkStatus fails. If checSenderActivation still passes, the
                // account is shown as under review; otherwise it is shown as inactive. The other
                // operator branches repeat this pattern.
                if(CommonMethode.checSenderActivation(this, helper))
                    CommonMethode.warningAlert(this,  "En cours d'examination...");
                else
                    CommonMethode.warningAlert(this,  "votre compte est inactif.");
            }


        } else if (this.operator.equals("africell")){
            if (CommonMethode.checkStatus(this, helper)){

                // Africell positions 0 to 7 read ValueTariffsAfricell.quantities, so that table
                // needs at least eight entries. Each text goes to showOperatorDialog, whose
                // listener is UniteSmsReplyListener.
                switch (position) {
                    case 0:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[0]+"/002");
                        break;
                    case 1:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[1]+"/002");
                        break;
                    case 2:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[2]+"/002");
                        break;
                    case 3:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[3]+"/002");
                        break;
                    case 4:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[4]+"/002");
                        break;
                    case 5:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[5]+"/002");
                        break;
                    case 6:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[6]+"/002");
                        break;
                    case 7:
                        showOperatorDialog("cbvi/get/u/" + ValueTariffsAfricell.quantities[7]+"/002");
                        break;
                }


            } else  {
                if(CommonMethode.checSenderActivation(this, helper))
                    CommonMethode.warningAlert(this,  "En cours d'examination...");
                else
                    CommonMethode.warningAlert(this,  "votre compte est inactif.");
            }

        } else if (this.operator.equals("vodacom")){
            if (CommonMethode.checkStatus(this, helper)){

                // Vodacom has nine cases, 0 to 8, so ValueTariffsAlt.quantities needs at least
                // nine entries. If quantities[8] held 500, the text would be cbvi/get/u/500/003,
                // handed to showRecipientDialog.
                switch (position) {
                    case 0:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[0]+"/003");
                        break;
                    case 1:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[1]+"/003");
                        break;
                    case 2:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[2]+"/003");
                        break;
                    case 3:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[3]+"/003");
                        break;
                    case 4:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[4]+"/003");
                        break;
                    case 5:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[5]+"/003");
                        break;
                    case 6:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[6]+"/003");
                        break;
                    case 7:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[7]+"/003");
                        break;
                    case 8:
                        showRecipientDialog("cbvi/get/u/" + ValueTariffsAlt.quantities[8]+"/003");
                        break;
                }


            } else {
                if(CommonMethode.checSenderActivation(this, helper))
                    CommonMethode.warningAlert(this,  "En cours d'examination...");
                else
                    CommonMethode.warningAlert(this,  "votre compte est inactif.");
            }

        } else if(this.operator.equals("orange")){
            if (CommonMethode.checkStatus(this, helper)){

                // Orange positions 0 to 7 read ValueTariffsOrange.quantities, so that table needs
                // at least eight entries. Each text goes through showPhoneDialog to
                // UniteSmsNoticeListener.
                switch (position){
                    case 0:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[0]+"/004");
                        break;
                    case 1:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[1]+"/004");
                        break;
                    case 2:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[2]+"/004");
                        break;
                    case 3:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[3]+"/004");
                        break;
                    case 4:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[4]+"/004");
                        break;
                    case 5:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[5]+"/004");
                        break;
                    case 6:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[6]+"/004");
                        break;
                    case 7:
                        showPhoneDialog("cbvi/get/u/" + ValueTariffsOrange.quantities[7]+"/004");
                        break;
                }

            } else {
                if(CommonMethode.checSenderActivation(this, helper))
                    CommonMethode.warningAlert(this,  "En cours d'examination...");
                else
                    CommonMethode.warningAlert(this,  "votre compte est inactif.");
            }

        }

    }


    /**
     * Operator chooser used for africell offers. The picked index and the message go to
     * UniteSmsReplyListener.
     */
    public final void showOperatorDialog(String message){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");
        // index hors de la liste : aucun opérateur présélectionné
        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new UniteSmsReplyListener(this, message));
        AlertDialog dialog = operatorDialog.create();
        dialog.show();



    }


    /**
     * The positive button retries the same position through UniteAcceptListener, and the negative
     * one goes to UniteCancelListener.
     */
    public final void showConfirmDialog(String transmitOffer, int index){

        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
        // The offer text is the dialog body, and the dialog has no title.
        confirmDialog.setMessage(transmitOffer);
        confirmDialog.setPositiveButton("Accepter et Continuer",new UniteAcceptListener(this, index));
        confirmDialog.setNegativeButton("Annuler", new UniteCancelListener(this));
        AlertDialog dialog = confirmDialog.create();
        dialog.show();

    }


    /**
     * Operator chooser used for airtel offers. The picked index and the offer text go to
     * UniteSmsSenderListener.
     */
    public final void showNonCancelableDialog(String transmitOffer){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");

        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new UniteSmsSenderListener(this, transmitOffer));

        AlertDialog dialog = operatorDialog.create();
        dialog.show();

    }


    /**
     * Operator chooser used for orange offers. The picked index and the message go to
     * UniteSmsNoticeListener.
     */
    public final void showPhoneDialog(String message){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");

        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new UniteSmsNoticeListener(this, message));

        AlertDialog dialog = operatorDialog.create();
        dialog.show();

    }


    /**
     * Operator chooser used for vodacom offers. The picked index and the offer text go to
     * UniteSmsConfirmListener.
     */
    public final void showRecipientDialog(String transmitOffer){

        AlertDialog.Builder operatorDialog = new AlertDialog.Builder(this);
        operatorDialog.setTitle("Envoyez avec votre numéro:");
        operatorDialog.setSingleChoiceItems(CommonString.listOperator, CommonString.listOperator.length,
                new UniteSmsConfirmListener(this, transmitOffer));

        AlertDialog dialog = operatorDialog.create();
        dialog.show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Uses the same layout as AbonnementMega, so both expect the toolbar, qte, btn_send and
        // gridView2 ids.
        setContentView(R.layout.activity_abonnement);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        quantity = findViewById(R.id.qte);
        sendButton =  findViewById(R.id.btn_send);
        helper = new LocalStorage(this);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran above.
        // Moving this call earlier would leave it null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pinManager = new LockManager<>();

        Intent intent = getIntent();
        // The launching intent must carry the "operateur" extra, or toLowerCase throws a
        // NullPointerException. This assignment must also come before the setupGrid calls below,
        // because setupGrid reads the field.
        operator = intent.getStringExtra("operateur").toLowerCase();
        gridView = (GridView) findViewById(R.id.gridView2);

        // Any operator other than these four leaves the grid without an adapter and keeps the
        // default title.
        if (operator.equals("airtel")){

            setupGrid(R.layout.item_airtel, gridView);
            getSupportActionBar().setTitle("Airtel");

        } else if (operator.equals("vodacom")){

            setupGrid(R.layout.item_vodacom, gridView);
            getSupportActionBar().setTitle("Vodacom");

        } else if (operator.equals("orange")){

            setupGrid(R.layout.item_orange, gridView);
            // Orange and africell override the toolbar color. Airtel and vodacom keep the color
            // from the layout or theme.
            toolbar.setBackgroundColor(Color.parseColor("#fb6e07"));
            getSupportActionBar().setTitle("Orange");

        } else if (operator.equals("africell")){

            setupGrid(R.layout.item_africell, gridView);
            toolbar.setBackgroundColor(Color.parseColor("#b00179"));
            getSupportActionBar().setTitle("Africell");
        }

        // Wired for every operator, including when no grid adapter was set.
        sendButton.setOnClickListener(new UniteSubmitClickListener(this));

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
