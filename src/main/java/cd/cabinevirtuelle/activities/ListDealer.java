/*
 * Shows a live list of dealers from the "Dealers" node of the realtime database and drives
 * subscription sign-up for the user passed in by the launching intent. onCreate reads the user's
 * details from intent extras, binds listItem to the ListView through an adapter, and attaches
 * DealerListChangeListener to the node and DealerItemClickListener to the rows. The listener
 * classes reach this activity's state through the static accessors and reopen its dialogs through
 * openTypeDialog and openDurationDialog. registerDealer builds the user record and hands it to
 * PhoneCheckListener after a Firestore lookup by phone number. onDestroy detaches the database
 * listener.
 */
package cd.cabinevirtuelle.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DealerListChangeListener;
import app.listeners.DealerItemClickListener;
import app.listeners.SubscriptionChoiceListener;
import app.listeners.SubscriptionConfirmListener;
import app.listeners.PhoneCheckListener;

import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.Timestamp;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.omadahealth.lollipin.lib.managers.LockManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ListDealer extends AppCompatActivity {

    public ListView mList ;
    /**
     * Display strings behind the ListView adapter; the adapter reads this same list, so listeners
     * that change it affect what is shown.
     */
    public ArrayList<String> listItem = new ArrayList<>();
    /**
     * Kept beside listItem and handed out through getKeyArray to the listener classes.
     */
    public ArrayList<String> keyArray = new ArrayList<>();
    public DatabaseReference Dealers ;
    /**
     * Handle returned by addChildEventListener; onDestroy needs it to detach exactly this
     * listener.
     */
    public ChildEventListener dealersListener;

    public LocalStorage storage ;

    public FirebaseFirestore usersDb ;

    public FirebaseAuth mAuth ;

    public LockManager lockManager ;

    public String name ;
    public String phone ;
    public String pwd ;
    public String type ;

    /**
     * Static, so all instances share one progress dialog; it is null until registerDealer first
     * runs, and getUpdateDialog returns the one most recently created.
     */
    public static SweetAlertDialog updateDialog;

    public ProgressDialog progressDialog ;

    public FirebaseFirestore database;

    // Accessors used by the listener classes
    public static ArrayList<String> getListItem(ListDealer activity) {
        return activity.listItem;
    }

    /**
     * Forwards to showDurationDialog; note that the subscription types are a String[] here but the
     * duration is a single String.
     */
    public static void openDurationDialog(ListDealer activity, Context context, String nomComplet, String phoneNumber, String password, String typeCompte, String dealer, String[] typeAbonnement, String durAbonnement) {
        activity.showDurationDialog(context, nomComplet, phoneNumber, password, typeCompte, dealer, typeAbonnement, durAbonnement);
    }

    public static void openTypeDialog(ListDealer activity, Context context, String[] typeAbonnement, String nomComplet, String phoneNumber, String password, String typeCompte, String[] durAbonnement, String dealer) {
        activity.showTypeDialog(context, typeAbonnement, nomComplet, phoneNumber, password, typeCompte, durAbonnement, dealer);
    }

    public static ArrayList<String> getKeyArray(ListDealer activity) {
        return activity.keyArray;
    }

    public static String getType(ListDealer activity) {
        return activity.type;
    }

    public static String getName(ListDealer activity) {
        return activity.name;
    }

    public static String getPhone(ListDealer activity) {
        return activity.phone;
    }

    public static String getPwd(ListDealer activity) {
        return activity.pwd;
    }

    public static LocalStorage getLocalStorage(ListDealer activity) {
        return activity.storage;
    }

    /**
     * Returns the shared static dialog, not one tied to a given activity, so it may be null or
     * belong to an earlier registration.
     */
    public static SweetAlertDialog getUpdateDialog() {
        return updateDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_dealer);

        mList = (ListView)findViewById(R.id.list);
        storage = new LocalStorage(ListDealer.this);

        // The four extras describe the user being registered; any that are missing stay null and
        // reach the listeners through the getters.
        name = getIntent().getStringExtra("username");
        phone = getIntent().getStringExtra("phoneNumber");
        pwd = getIntent().getStringExtra("password");
        type = getIntent().getStringExtra("type_compte");

        progressDialog = new ProgressDialog(this);

        lockManager = LockManager.getInstance();

        usersDb = FirebaseFirestore.getInstance();

        mAuth = FirebaseAuth.getInstance();

         Dealers = FirebaseDatabase.getInstance().getReference().child("Dealers");

         database = FirebaseFirestore.getInstance();

        // The adapter wraps listItem directly, so DealerListChangeListener gets the same adapter
        // to refresh the view.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listItem);
        mList.setAdapter(adapter);
        // The listener is registered on the "Dealers" child reference, and the returned handle is
        // stored for removal in onDestroy.
        dealersListener = Dealers.addChildEventListener(new DealerListChangeListener(this, adapter));
        mList.setOnItemClickListener(new DealerItemClickListener(this));

    }


    /**
     * Shows a progress dialog first, then assembles the user record and starts the phone-number
     * lookup; the record is only stored by whatever PhoneCheckListener does once the query
     * completes. dateAbonnement must have at least two entries, since only index 1 is stored.
     */
    public void registerDealer(final Context context, final String fullName, final String phoneNumber, final String password, final String typeCompte, final String typeAbonnement, final String[] dateAbonnement, final String dealer, final String imei){
        updateDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        updateDialog.setTitleText("Inscription encours");
        updateDialog.show();
        final Map<String, Object> userInfos = new HashMap<>();
        userInfos.put("nom_complet", fullName);
        userInfos.put("phone_number", phoneNumber);
        userInfos.put("password", password);
        // The sign-up time is taken on the device when this map is built.
        userInfos.put("dateinscritption", new Timestamp(new Date()));

        userInfos.put("type_compte", typeCompte);
        userInfos.put("type_abonnement", typeAbonnement);
        userInfos.put("dureeAbonnement", dateAbonnement[1]);
        userInfos.put("dealer", dealer);
        // The stored device id comes from CommonMethode.getIMei(context).
        userInfos.put("imei", CommonMethode.getIMei(context));
        // The query runs asynchronously; the map and all the sign-up values travel with
        // PhoneCheckListener, so they are fixed at this point.
        usersDb.collection("users").whereEqualTo("phone_number", phone).get().addOnCompleteListener(new PhoneCheckListener(ListDealer.this, userInfos, context, fullName, phoneNumber, password, typeCompte, typeAbonnement, dateAbonnement, dealer));

    }


    /**
     * Single-choice dialog over the subscription types; the choice is handled by
     * SubscriptionChoiceListener, which carries the remaining sign-up values and the duration list
     * forward.
     */
    public final void showTypeDialog(final Context context, final String[] typeAbonnement, final String nomComplet, final String phoneNumber, final String password, final String typeCompte, final String[] durAbonnement, final String dealer){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Type d'abonnement");

        // add a list
        builder.setSingleChoiceItems(typeAbonnement, typeAbonnement.length, new SubscriptionChoiceListener(ListDealer.this, context, nomComplet, phoneNumber, password, typeCompte, typeAbonnement, durAbonnement, dealer));

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    /**
     * Builds a single-choice dialog whose items are the typeAbonnement array;
     * SubscriptionConfirmListener gets the dealer and the single durAbonnement string with the
     * other sign-up values.
     */
    public final void showDurationDialog(final Context context, final String nomComplet, final String phoneNumber, final String password, final String typeCompte, final String dealer, final String[] typeAbonnement, final String durAbonnement){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Durée d'abonnement");

        // add a list
        builder.setSingleChoiceItems(typeAbonnement, typeAbonnement.length, new SubscriptionConfirmListener(ListDealer.this, context, nomComplet, phoneNumber, password, typeCompte, dealer, durAbonnement));

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the child listener would keep firing into an adapter bound to a destroyed
        // activity.
        Dealers.removeEventListener(dealersListener);
    }
}
