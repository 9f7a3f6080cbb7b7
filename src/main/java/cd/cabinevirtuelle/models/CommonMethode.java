/*
 * Gathers the app's static helpers for a virtual credit cabin: per-key SharedPreferences flags,
 * Room reads and writes run on AsyncTasks through DatabaseHolder, Firestore lookups and sync of
 * the "customers", "users" and "admin_agent" collections, Volley calls to the CabVi HTTP API, and
 * USSD dialing plus SMS notices for sending megas and units. Most state is static and shared by
 * every caller: the preference handles and key names are rewritten on each call, and the query
 * results etat, seuil and mUserDealer are filled by a background task that the caller waits for.
 * sendMega and sendUnite depend on this order: they read the beneficiary's state and threshold
 * first, and only then dial through the one shared ACTION_CALL intent, log a push request and send
 * an SMS. Most sign-up and sign-in paths end by setting the installation flag or by opening the
 * PIN screen, and the dialogs come from SweetAlertDialog or AlertDialog helpers near the end.
 */
package cd.cabinevirtuelle.models;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapter.Product;
import app.cabine.database.DatabaseHolder;
import app.data.reference.ValueTariffsAlt;
import app.data.reference.ValueTariffsAfricell;
import app.data.reference.ValueTariffsAirtel;
import app.data.reference.ValueTariffsOrange;
import app.prefs.LocalStorage;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Tab_Bottom;
import cd.cabinevirtuelle.activities.Tab_Mega;
import cd.cabinevirtuelle.activities.Tab_Unites;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.password.CustomPinActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach its members statically; the constructor sets nothing, and the only instance
 * members are the db field and the private syncUp.
 */
public class CommonMethode {

    /**
     * Instance-level Firestore handle; the static sync and sign-in methods take their
     * FirebaseFirestore as a parameter instead of reading this field.
     */
    public FirebaseFirestore db;
    /**
     * The one progress dialog that showProgressDialog creates and dismissProgressDialog closes; a
     * second show replaces the reference, so the earlier dialog can no longer be closed through
     * these helpers.
     */
    public static SweetAlertDialog progressAlert;

    public CommonMethode() {

    }

    public static LockManager mlockmanager;


    /**
     * Request code given to startActivityForResult whenever the PIN screen is opened to enable the
     * lock, both after saveUserInformation and after an agent sign-in, so the caller's
     * onActivityResult can tell that result apart.
     */
    public static final int REQUEST_CODE_ENABLE = 11;

    /**
     * Request code for the runtime permission requests made by getOperator and getIMei, so the
     * results of both arrive under the same code.
     */
    public static final int READ_PERMISSION_GROUPE = 1100;
    public static final int READ_PHONE_STATE = 999;
    /**
     * Subscription periods in display order: daily, weekly, monthly.
     */
    public static String[] TypeAbonnement = new String[]{
            "Journalier", "Hebdomadaire", "Mensuel"
    };

    /**
     * Operator and subscription held statically for the whole app; both start as empty strings.
     */
    public static String operateur = "";
    public static String abonnement = "";
    /**
     * Account types in display order: consumer, wholesaler, agent and cabin account.
     */
    public static String[] typeCompte = new String[]{
            "Consommateur", "Grossiste", "Agent", "Compte cabine"
    };

    /**
     * One SmsManager shared by every SMS sent here; sendTextMessage is given no sent or delivery
     * intents, so the outcome of a send is never reported back.
     */
    public static SmsManager envoie_sms = SmsManager.getDefault();
    /**
     * One ACTION_CALL intent reused by sendMega and sendUnite: each call overwrites its data and
     * slot extra before starting it. FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity
     * Context, and ACTION_CALL dials directly, which needs the CALL_PHONE permission.
     */
    public static Intent intent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    /**
     * Sets "status_user" to true in the preferences file named by the status key, writing only
     * when checkStatus reports it unset. commit() writes synchronously, so a checkStatus right
     * after sees the new value.
     */
    public static void active_status(Context ctx, LocalStorage prefManager){
        if(!checkStatus(ctx, prefManager)){
            status_user = prefManager.getStatusKey();
            status = ctx.getSharedPreferences(status_user, 0);
            SharedPreferences.Editor editor = status.edit();
            editor.putBoolean("status_user", true);
            editor.commit();
        }

    }
    /**
     * Clears the same flag unconditionally; the file is shared with saveDealer, which keeps its
     * "dealer" entry under the same status key.
     */
    public static void desactive_status(Activity ctx, LocalStorage prefManager){
        status_user = prefManager.getStatusKey();
        status = ctx.getSharedPreferences(status_user, 0);
        SharedPreferences.Editor editor = status.edit();
        editor.putBoolean("status_user", false);
        editor.commit();
    }

    /**
     * Reads the flag from the file named by getStatusKey(); a missing file or entry reads as
     * false, so a fresh install counts as inactive. Each call also rewrites the static status_user
     * and status fields.
     */
    public static boolean checkStatus(Context ctx, LocalStorage prefManager){
        status_user = prefManager.getStatusKey();
        status = ctx.getSharedPreferences(status_user, 0);
        return  status.getBoolean("status_user", false);
    }

    /**
     * Unlike the status flag, the installation key names both the preferences file and the boolean
     * entry inside it; a missing entry means false, that is, not yet installed.
     */
    public static boolean checkInstallation(Activity ctx, LocalStorage prefManage){
        status_installation = prefManage.getInstallationKey();
        installation = ctx.getSharedPreferences(status_installation, Context.MODE_PRIVATE);
        return  installation.getBoolean(status_installation, false);
    }
    /**
     * Sets that installation entry to true; saveUser reaches it after its insert task, and
     * sign_up_user on a first successful sign-up.
     */
    public static void ActiveInstallation(Context ctx, LocalStorage prefManage){
        status_installation = prefManage.getInstallationKey();
        installation = ctx.getSharedPreferences(status_installation, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = installation.edit();
        editor.putBoolean(status_installation, true);
        editor.commit();
    }

    /**
     * Reports a connection only when an active network exists and is connected; with no active
     * network getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context ctx){
        ConnectivityManager connectivityManager = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Offers two ways out of a missing connection: the positive button opens the Wi-Fi settings
     * screen and leaves the activity running, while the neutral button finishes the activity.
     */
    public static void showASettingConnexion(String title, String message, final Activity ctx){
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("PARAMETRES WIFI", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ctx.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        builder.setNeutralButton("FERMER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ctx.finish();
            }
        });
        // An exception from show(), such as when the activity window can no longer host a dialog,
        // is printed rather than passed to the caller.
        try {
            builder.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Stores a local user record once per phone number and then marks the app as installed. The
     * lookup and insert run on the AsyncTask background thread, as Room by default rejects
     * database access on the main thread; ActiveInstallation then runs on the main thread whether
     * or not a row was inserted, so a repeated phone number still sets the flag.
     */
    public static void saveUser(final Context ctx, final String nom_complet, final String phone_number,
                                final String password, final String type_compte, final String type_abonnement,
                                final String dureeAbonnement, final String delear,
                                final LocalStorage prefManager, final String role) {

        class SaveUser extends AsyncTask<Void, Void, Void>{
            @Override
            protected Void doInBackground(Void... voids) {
                Users user = new Users();
                // Duplicate guard: when a user with this phone number exists, the table is left
                // unchanged and the new field values are dropped.
                Users checkUser = DatabaseHolder.getInstance(ctx).getDatabase().usersDao().findUserByPhone(phone_number);
                if (checkUser == null){
                    user.setNom_complet(nom_complet);
                    user.setPhone_number(phone_number);
                    user.setType_abonnement(type_abonnement);
                    user.setType_compte(type_compte);
                    user.setDureeAbonnement(dureeAbonnement);
                    user.setDealer(delear);
                    user.setPassword(password);
                    // The subscription date comes from CommonString.datefull at insert time rather
                    // than from the caller.
                    user.setDate_abonnement(CommonString.datefull);
                    DatabaseHolder.getInstance(ctx).getDatabase().usersDao().insertUsers(user);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs after doInBackground has returned, so the flag is written only after the
                // lookup and any insert have finished.
                ActiveInstallation(ctx, prefManager);
            }
        }
        SaveUser saveTask=new SaveUser();
        saveTask.execute();
    }
    /**
     * Preference handles cached statically; each getter and setter reopens its file from the
     * matching key before use, so these hold whatever the last call left in them.
     */
    public static SharedPreferences mEtape,mRequeteUssd, mSender, dealer,status, installation;
    /**
     * Key names read from LocalStorage; each doubles as a preferences file name, and for etape,
     * requeteUssd and installation also as the entry name inside that file.
     */
    public static String etape, requeteUssd, status_user,status_installation,sender, user_dealer;

    /**
     * Stores the menu path that sendMega builds for the second and third operators, for example
     * "1/0991234567/2/0107"; getEtape returns it, or "" when none was saved.
     */
    public static void saveEtape(Context ctx, String sequence, LocalStorage prefManager){
        etape = prefManager.getEtapeKey();
        mEtape = ctx.getSharedPreferences(etape, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mEtape.edit();
        editor.putString(etape, sequence);
        editor.commit();
    }
    public static String getEtape(Context ctx, LocalStorage prefManager){
        etape = prefManager.getEtapeKey();
        mEtape = ctx.getSharedPreferences(etape, Context.MODE_PRIVATE);
        return mEtape.getString(etape, "");
    }

    public static void saveRequestUssd(Context ctx, String requeteU, LocalStorage prefManager){
        requeteUssd = prefManager.getRequeteUssdKey();
        mRequeteUssd = ctx.getSharedPreferences(requeteUssd, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mRequeteUssd.edit();
        editor.putString(requeteUssd, requeteU);
        editor.commit();
    }
    public static String getRequeteUssd(Context ctx, LocalStorage prefManager){
        requeteUssd = prefManager.getRequeteUssdKey();
        mRequeteUssd = ctx.getSharedPreferences(requeteUssd, Context.MODE_PRIVATE);
        return mRequeteUssd.getString(requeteUssd, "");
    }

    /**
     * Sets "sender" to true to record that the activation SMS app was opened, writing only when
     * the flag is not set yet; activeCompte calls it after starting the SMS app.
     */
    public static void putSenderActivation(Context ctx, LocalStorage prefManager){
        if(!checSenderActivation(ctx, prefManager)){
            sender = prefManager.getSenderKey();
            mSender = ctx.getSharedPreferences(sender, 0);
            SharedPreferences.Editor editor = mSender.edit();
            editor.putBoolean("sender", true);
            editor.commit();
        }
    }
    public static boolean checSenderActivation(Context ctx, LocalStorage prefManager){
        sender = prefManager.getSenderKey();
        mSender = ctx.getSharedPreferences(sender, 0);
        return mSender.getBoolean("sender", false);
    }

    /**
     * Writes the dealer under "dealer" in the status preferences file, beside the "status_user"
     * flag; sign_up_user passes "0" when the chosen dealer is the virtual cabin.
     */
    public static void saveDealer(Activity ctx, LocalStorage prefManager, String d){
        user_dealer = prefManager.getStatusKey();
        dealer = ctx.getSharedPreferences(user_dealer, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dealer.edit();
        editor.putString("dealer", d);
        editor.commit();
    }

    /**
     * Inserts a client received from Firestore into the local clients table unless a row with the
     * normalized phone number exists. The number is copied into a task field so the background
     * step can rewrite it. The toast runs after every task, inserted or not, so a snapshot with
     * many documents produces one toast per document.
     */
    public static void storeClient(final Context ctx, String phone_number, final Clients client) {

        class StoreClient extends AsyncTask<Void, Void, Void> {

            String phoneNumber = phone_number;

            @Override
            protected Void doInBackground(Void... voids) {
                if (phoneNumber != null) {
                    // Normalizes to the +243 form by replacing the first character, for example
                    // "0991234567" becomes "+243991234567"; a number already starting with "+243"
                    // is kept, and a number without a leading 0 still loses its first character.
                    if (!phoneNumber.startsWith("+243")){
                        phoneNumber = "+243"+phoneNumber.substring(1);
                    }
                    // The count must be zero before inserting, which keeps repeated snapshot
                    // events from duplicating rows; the client object receives the normalized
                    // number so the stored row matches later count queries.
                    if (DatabaseHolder.getInstance(ctx).getDatabase().clientsDao().countByPhone(
                            phoneNumber) == 0) {
                        client.setPhoneNumber(phoneNumber);
                        DatabaseHolder.getInstance(ctx).getDatabase().clientsDao().insertClients(client);
                    }
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(ctx, "Sync completed", Toast.LENGTH_SHORT).show();
            }
        }
        StoreClient storeClient = new StoreClient();
        storeClient.execute();
    }

    /**
     * Pushes every local client to the Firestore "customers" collection, skipping those whose
     * phone number already exists there, and also registers each one with the HTTP API through
     * AddUser. The local read runs in the background; the loop in onPostExecute runs on the main
     * thread and only starts the Firestore lookups, whose callbacks arrive later.
     */
    public static void UploadClients(final FirebaseFirestore mdb, final Context context) {

        // One progress dialog shared by the task and every lookup callback; any of them may
        // dismiss it.
        final ProgressDialog progress = new ProgressDialog(context);

        class GetClients extends AsyncTask<Void, Void, Void> {

            ArrayList<Clients>  clientCache = new ArrayList<>();
            //this list will store fetched list of clients

            List<Clients> listClient;
            // Clients that the lookups found already in Firestore.
            int present = 0;
            @Override
            protected Void doInBackground(Void... voids) {
                listClient =
                        DatabaseHolder.getInstance(context).getDatabase()
                                .clientsDao()
                                .getAllClients();
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progress.setTitle("Sync in progress");
                progress.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Each iteration copies its client into a new map, so each lookup callback adds
                // the values of its own client and not those of the last one in the list.
                for (int i=0; i<listClient.size(); i++){

                    final int index = i;

                    Clients unClient = listClient.get(index);

                    final Map<String, String> clt = new HashMap<>();

                    clt.put("username", unClient.getUsername());
                    clt.put("phoneNumber", unClient.getPhoneNumber());
                    clt.put("date_abonnement", unClient.getDate_abonnement());
                    clt.put("type_abonnement", unClient.getType_abonnement());
                    clt.put("type_compte", unClient.getType_compte());
                    clt.put("adresse", unClient.getAdresse());

                    // The existence check compares only the phoneNumber field, so a remote
                    // document with the same number but other details counts as present and is not
                    // updated.
                    mdb.collection("customers").whereEqualTo("phoneNumber", unClient.getPhoneNumber()
                    )
                            .get().addOnCompleteListener(
                            new OnCompleteListener<QuerySnapshot>() {
                                @Override
                                public void onComplete( Task<QuerySnapshot
                                                                 > task) {
                                    // Task listeners registered without an executor run on the
                                    // main thread, so the present counter is only changed from
                                    // that one thread.
                                    if (task.getResult().size() > 0){
                                        // Counts clients already present remotely; the "up to
                                        // date" message needs every lookup to match, for example
                                        // with 3 local clients it takes 3 matches, and one absent
                                        // client keeps the count at 2 so that message never shows.
                                        if (++present == listClient.size() ) {
                                            progress.dismiss();
                                            showMessage(context, "Your data are up to date.", "success");
                                        }
                                    }else {

                                      // An absent client is added under a newly generated document
                                      // id; success and failure each close the shared dialog and
                                      // report with a toast.
                                      final Task<DocumentReference> future =  mdb.collection(
                                                "customers").add(clt);

                                                    future.addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                @Override
                                                                public void onSuccess(DocumentReference e) {
                                                                    progress.dismiss();
                                                                    Toast.makeText(context, "Sync completed", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                     future.addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure( Exception e) {
                                                progress.dismiss();
                                                Toast.makeText(context, "Erreur de synchronisation, veuillez réessayer", Toast.LENGTH_LONG).show();
                                            }


                                            });
                                    }

                                }

                            }
                    );


                        // Runs for every client whatever the Firestore result; name and number are
                        // built by string concatenation, so a null value is sent as the text
                        // "null".
                        AddUser(context, ""+ unClient.getUsername(), ""+ unClient.getPhoneNumber(), "");
                    // This closes the dialog during the first pass of the loop, before any lookup
                    // callback has run; later dismiss calls from the callbacks find it already
                    // closed.
                    progress.dismiss();
                    // The last index shows "Sync finished" once the loop has only started the
                    // lookups, so this message can appear before the remote checks and adds
                    // complete.
                    if (index == listClient.size()-1){
                        showMessage(context, "Sync finished", "success");
                    }
                }
                // Nothing stored: no lookup runs, so the dialog is closed here.
                if (listClient.isEmpty()) {
                    progress.dismiss();
                }
            }
        }

        GetClients getClients = new GetClients();
        getClients.execute();
    }

    // The listener of the last sync-down: a new sync-down replaces it.
    public static ListenerRegistration syncDownListener;

    /**
     * Mirrors the whole remote "customers" collection into the local clients table. Every event
     * delivers the full current result set, the first one included, so each document goes to
     * storeClient on each event and its count check decides whether a row is written.
     */
    public static void syncDown(final FirebaseFirestore mdb, final Context context) {

        if (syncDownListener != null) {
            syncDownListener.remove();
        }
        // Keeping the registration lets the next syncDown remove it first, so at most one listener
        // from here stays active.
        syncDownListener = mdb.collection("customers").addSnapshotListener(
                new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent( QuerySnapshot documentSnapshots,  FirebaseFirestoreException e) {
                        // An error event carries no snapshot: nothing to store.
                        if (e != null) {
                            return;
                        }

                        for (DocumentSnapshot doc : documentSnapshots) {

                            String telephone = doc.getString("phoneNumber");
                            Clients client = doc.toObject(Clients.class);

                            // The phoneNumber field is passed on its own, and storeClient writes
                            // its normalized form into the object built by toObject before
                            // inserting it.
                            storeClient(context, telephone, client);

                        }
                    }
                });
    }

    private void syncUp() {}

    /**
     * Builds a push request record on the calling thread, dated from CommonString.datefull, and
     * inserts it on a background task without reporting back. sendMega and sendUnite pass the
     * beneficiary number as debiteur and the client number as beneficiaire.
     */
    public static void savePushRequest(final String type_dem, final String operateurs,
                                       final String qte, final String debiteur,
                                       final String beneficiaire, final Context ctx) {

        final PushRequest push = new PushRequest();
        push.setDate_request(CommonString.datefull);
        push.setDebiteur(debiteur);
        push.setBeneficiare(beneficiaire);
        push.setOperateur(operateurs);
        push.setQte(qte);
        push.setType_demande(type_dem);

        class SavePushRequest extends AsyncTask<Void, Void, Void>{
            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseHolder.getInstance(ctx).getDatabase()
                        .pushRequestDao()
                        .insertPushRequests(push);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SavePushRequest saveTask=new SavePushRequest();
        saveTask.execute();
    }

    /**
     * Same pattern as savePushRequest for pull requests, which carry a beneficiary but no debtor.
     */
    public static void savePullRequest(final String type_dem, final String operateurs,
                                       final String qte, final String beneficiaire, final Context ctx) {

        final PullRequest pull = new PullRequest();
        pull.setDate_request(CommonString.datefull);
        pull.setBeneficiare(beneficiaire);
        pull.setOperateur(operateurs);
        pull.setQte(qte);
        pull.setType_demande(type_dem);

        class SavePullRequest extends AsyncTask<Void, Void, Void>{
            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseHolder.getInstance(ctx).getDatabase()
                        .pullRequestDao()
                        .insertPullRequests(pull);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SavePullRequest saveTask=new SavePullRequest();
        saveTask.execute();
    }

    /**
     * Prepares a debt record dated now for the client; an amount is set only for the "airtel"
     * operator, as the quantity times 16.67 converted from a double to text. The quantity must
     * parse as an integer, or parseInt throws NumberFormatException.
     */
    public static void saveDetteByClient(final String id_client, final String qte_unite, final String operateurs,
                                         final Context ctx) {

        int somme;

        final Dettes dets = new Dettes();
        dets.setDate_paiement(CommonString.datefull);
        dets.setId_client(id_client);
        if (operateurs.equals("airtel")){ somme = Integer.parseInt(qte_unite);
            dets.setMontant(String.valueOf(somme*16.67));
        }

        class SaveDetteByClient extends AsyncTask<Void, Void, Void>{
            String number = id_client;

            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
    }

    /**
     * Stores a user fetched at sign-in, then opens the PIN screen to enable the lock. The account
     * type passed as "type_agent" is read back from the first row of all users after the insert,
     * not from the inserted object.
     */
    public static void saveUserInformation(final Activity ctx, final Users users) {
        class SaveUser extends AsyncTask<Void, Void, Void> {
            private String type;
            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseHolder.getInstance(ctx).getDatabase().usersDao().insertUsers(users);
                List<Users> userList = DatabaseHolder.getInstance(ctx).getDatabase().usersDao().getAllUsers();
                type = userList.get(0).getType_compte();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                Intent intent = new Intent(ctx, CustomPinActivity.class);

                intent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
                intent.putExtra("type_agent", type);

                // The PIN screen is started for result and the calling activity is finished right
                // after, so the user cannot return to the sign-in screen with Back.
                ctx.startActivityForResult(intent, REQUEST_CODE_ENABLE);
                ctx.finish();
            }
        }
        SaveUser saveTask=new SaveUser();
        saveTask.execute();
    }

    /**
     * Shows an error or success dialog titled "Error" or "Information" according to ntype; any
     * other ntype returns without showing anything, and a null ntype throws on equals.
     */
    public static void showMessage(Context context, String msg, String ntype) {

        SweetAlertDialog dialog = null;

        if (ntype.equals("error")) {
            dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("Error");
        } else if (ntype.equals("success")) {
            dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
            dialog.setTitleText("Information");
        } else
            return;

        dialog.setContentText(msg);
        dialog.show();
    }

    /**
     * Derives a digit code from an identifier and stores its final sum through inserCode. The
     * characters from index 7 up to, but not including, the last one must all be digits; each is
     * added to a running total and every intermediate total is appended to the result.
     */
    public static String createCode(Context ctx, String identifias) {

        String chaine = "";

        // A null identifier returns "" and stores nothing. The identifier needs at least eight
        // characters, or substring throws; exactly eight gives an empty slice, returns "" and
        // stores "0".
        if (identifias != null){

            //L'identifiant séparé du nom caractère par caractère
            char[] id = identifias.substring(7,identifias.length()-1).toCharArray();

            // On utilise les caractères dans l'identifiant pour créer le code
            int total = 0;
            // Worked case: for "ABCDEFG1234" the slice is "123", the totals are 1, 3 and 6, so the
            // method returns "136" and inserCode stores "6".
            for (int i = 0; i < id.length; i++) {
                total = total + Integer.parseInt(String.valueOf(id[i]));
                chaine = chaine + total;
            }
            inserCode(ctx, identifias, "", String.valueOf(total), "");
        }
        return ""+chaine;
    }

    /**
     * Pairs mega labels with prices by index from string-array resources chosen by operator name;
     * an unknown name leaves both arrays empty and returns an empty list. The price array must be
     * at least as long as the label array, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static ArrayList<Product> getDataMega(Context ctx, String operate) {
        ArrayList<Product> data = new ArrayList<Product>();
        String[] megaSold = new String[]{};
        String[] megaPrice = new String[]{};
        if (operate.equals("airtel")) {
            megaSold = ctx.getResources().getStringArray(R.array.mega_airtel);
            megaPrice = ctx.getResources().getStringArray(R.array.prix_mega_airtel);

        } else if (operate.equals("vodacom")) {
            megaSold = ctx.getResources().getStringArray(R.array.mega_vodacom);
            megaPrice = ctx.getResources().getStringArray(R.array.prix_mega_vodacom);
        } else if (operate.equals("orange")) {
            megaSold = ctx.getResources().getStringArray(R.array.mega_orange);
            megaPrice = ctx.getResources().getStringArray(R.array.prix_mega_orange);
        } else if (operate.equals("africell")) {
            megaSold = ctx.getResources().getStringArray(R.array.mega_africell);
            megaPrice = ctx.getResources().getStringArray(R.array.prix_mega_africell);
        }
        for (int i = 0; i < megaSold.length; i++) {
            data.add(new Product(megaSold[i], megaPrice[i]));
        }
        return data;
    }
    /**
     * Same index pairing for unit offers, taken from the static ValueTariffs tables instead of
     * resources; "vodacom" maps to ValueTariffsAlt.
     */
    public static ArrayList<Product> getDataUnite(Context ctx, String operate) {
        ArrayList<Product> data = new ArrayList<Product>();
        String[] uniteSold = new String[]{};
        String[] unitePrice = new String[]{};
        if (operate.equals("airtel")) {
            uniteSold = ValueTariffsAirtel.quantityLabels;
            unitePrice = ValueTariffsAirtel.prices;

        } else if (operate.equals("vodacom")) {
            uniteSold = ValueTariffsAlt.quantityLabels;
            unitePrice = ValueTariffsAlt.prices;
        } else if (operate.equals("orange")) {
            uniteSold = ValueTariffsOrange.quantityLabels;
            unitePrice = ValueTariffsOrange.prices;
        } else if (operate.equals("africell")) {
            uniteSold = ValueTariffsAfricell.quantityLabels;
            unitePrice = ValueTariffsAfricell.prices;
        }
        for (int i = 0; i < uniteSold.length; i++) {
            data.add(new Product(uniteSold[i], unitePrice[i]));
        }
        return data;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets these screens start from any Context, an application or service
     * context included.
     */
    public static void startUniteActivity(Context ctx) {
        Intent intent = new Intent(ctx, Tab_Unites.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void startMegaActivity(Context ctx) {
        Intent intent = new Intent(ctx, Tab_Mega.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static String mUserDealer;

    /**
     * Returns the first dealer stored locally. The query runs on the thread pool while get()
     * blocks the calling thread until it ends, and the result travels through the static
     * mUserDealer field; if get() throws, the trace is printed and the value from the previous
     * call is returned.
     */
    public static String getDealerUser(Context ctx) {

        class GetFirstDealer extends AsyncTask<Void, Void, Void>{

            @Override
            protected Void doInBackground(Void... voids) {
                mUserDealer = DatabaseHolder.getInstance(ctx).getDatabase().
                        usersDao().getFirstDealer();
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        GetFirstDealer getDealer = new GetFirstDealer();
        try {
            getDealer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mUserDealer;
    }


    public static String etat;
    public static int seuil = 0;

    /**
     * Returns the client's state through the static etat field with the same block-and-wait
     * pattern; sendMega and sendUnite treat only "actif" as an active account, and after a failed
     * wait the value from the previous call is returned.
     */
    public static String checkEtatClient(final String phoneNumber, final Context ctx) {

        class CheckEtatClient extends AsyncTask<Void, Void, Void>{
            @Override
            protected Void doInBackground(Void... voids) {
                etat = DatabaseHolder.getInstance(ctx).getDatabase()
                        .clientsDao()
                        .getEtatByPhone(phoneNumber);
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        CheckEtatClient getEtat = new CheckEtatClient();
        try {
            getEtat.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return etat;
    }

    /**
     * Returns the client's maximum quantity the same way through the static seuil field, which
     * starts at 0 and keeps the previous call's value after a failed wait.
     */
    public static int checkSeuilClient(final String phoneNumber, final Context ctx) {

        class CheckSeuilClient extends AsyncTask<Void, Void, Void>{
            @Override
            protected Void doInBackground(Void... voids) {
                seuil = DatabaseHolder.getInstance(ctx).getDatabase()
                        .clientsDao()
                        .getSeuilByPhone(phoneNumber);
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        CheckSeuilClient getSeuil = new CheckSeuilClient();
        try {
            getSeuil.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seuil;
    }

    /**
     * Sends megas to the client number by dialing a USSD request on the SIM slot chosen per
     * operator, after checking that the account of phonebenef is active and that the quantity does
     * not exceed its threshold. q must parse as an integer, or parseInt throws before any check.
     * Failing either check sends phonebenef an SMS and shows a toast instead of dialing.
     */
    public static void sendMega(Context ctx, LocalStorage prefManager,String operatorName, String q, String phonebenef,
                                String client) {
        String operator = operatorName.toLowerCase();
        int quantity = Integer.parseInt(q);
        String localNumber = "";

        // USSD codes take the local form: "+243991234567" becomes "0991234567"; any other form is
        // used unchanged.
        if (client.startsWith("+243")){
            localNumber = "0"+client.substring(4);
        }else {
            localNumber = client;
        }

        // Comparing with "actif".equals makes a null state count as inactive instead of throwing.
        if ("actif".equals(checkEtatClient(phonebenef, ctx))) {

            // A quantity equal to the threshold passes: with seuil 100, a request of 100 is sent
            // and 101 is refused.
            if (quantity <= checkSeuilClient(phonebenef, ctx)) {
                // Branches follow the order of CommonString.listOperator, compared after lowering
                // both sides; a name matching none of the entries dials nothing, logs nothing and
                // sends no SMS.
                if (operator.equals(CommonString.listOperator[0].toLowerCase())) {
                    // Asks the dialer for SIM slot 0; this branch dials the full code with number
                    // and quantity, for example 50 megas to "0991234567" give
                    // "tel:*4425*0991234567*50%23", since Uri.encode turns "#" into "%23".
                    intent.putExtra("com.android.phone.extra.slot", 0);
                    String ussdCode = "*4425" + "*" + localNumber + "*" + quantity + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    LocalStorage prefManagers = new LocalStorage(ctx);
                    // The stored request carries the same slot as its "0/" prefix; a new
                    // LocalStorage supplies the key here rather than the prefManager argument.
                    saveRequestUssd(ctx, "0/" + ussdCode, prefManagers);
                    // The push request is queued before the call starts, so it is recorded
                    // whatever the outcome of the USSD session.
                    savePushRequest("mega", operator,"" + quantity, phonebenef, client, ctx);
                    ctx.startActivity(intent);
                    // When beneficiary and client are the same number, the notice SMS is skipped
                    // and the method ends here.
                    if (phonebenef.equals(client)) {
                        return;
                    }
                    envoie_sms.sendTextMessage(phonebenef, null, " vous avez dédié " + q + " Mégas au " + client,
                            null, null);

                } else if (operator.equals(CommonString.listOperator[1].toLowerCase())) {
                    // This operator is reached through a menu: only the short code is dialed, and
                    // the menu path is saved with saveEtape for getEtape to return. Only 50 and
                    // 100 have a path; any other quantity saves an empty sequence but still dials,
                    // logs and texts.
                    String sequence = "";
                    if (quantity == 50) {
                        sequence = "1/" + localNumber + "/2/0107";
                    } else if (quantity == 100) {
                        sequence = "1/" + localNumber + "/1/0107";
                    }
                    saveEtape(ctx, sequence, prefManager);
                    intent.putExtra("com.android.phone.extra.slot", 1);
                    String ussdCode = "*395" + Uri.encode( "#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    LocalStorage prefManagers = new LocalStorage(ctx);
                    saveRequestUssd(ctx, "1/" + ussdCode, prefManagers);
                    savePushRequest("mega", operator, "" + quantity, phonebenef, client, ctx);
                    ctx.startActivity(intent);
                    if (phonebenef.equals(client)) {
                        return;
                    }
                    envoie_sms.sendTextMessage(phonebenef, null, " vous avez dédié " + q + " Mégas au " + client,
                            null, null);

                } else if (operator.equals(CommonString.listOperator[2].toLowerCase())) {
                    // Same menu approach on slot 0 with another path layout, for example 100 megas
                    // give "2/2/<local number>/0107/1".
                    String sequence = "";
                    if (quantity == 50) {
                        sequence = "2/1/" + localNumber + "/0107/1";
                    } else if (quantity == 100) {
                        sequence = "2/2/" + localNumber + "/0107/1";
                    }
                    saveEtape(ctx, sequence, prefManager);

                    intent.putExtra("com.android.phone.extra.slot", 0);
                    String ussdCode = "*1117"+ Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    LocalStorage prefManagers = new LocalStorage(ctx);
                    saveRequestUssd(ctx, "0/" + ussdCode, prefManagers);
                    savePushRequest("mega", operator, "" + quantity, phonebenef, client, ctx);
                    ctx.startActivity(intent);
                    if (phonebenef.equals(client)) {
                        return;
                    }
                    envoie_sms.sendTextMessage(phonebenef, null, " vous avez dédié " + q + " Mégas au " + client,
                            null, null);

                } else if (operator.equals(CommonString.listOperator[3].toLowerCase())) {

                }
            }else {
                // An over-threshold request is refused on both sides: the app user sees a toast
                // and phonebenef receives an SMS.
                Toast.makeText(ctx, "La quantité demandée au supérerieur au seuil du client", Toast.LENGTH_LONG).show();
                envoie_sms.sendTextMessage(phonebenef, null, "La quantité demandée au supérerieur à votre seuil maximal", null, null);
            }
        }else {
            // Any state other than "actif", null included, is refused with a toast and an SMS
            // telling phonebenef the account is deactivated.
            Toast.makeText(ctx, "Le compte de "+phonebenef +" est inactif.", Toast.LENGTH_LONG).show();
            envoie_sms.sendTextMessage(phonebenef, null, "Votre compte a été desactivé. contactez votre fournisseur.", null, null);

        }
    }
    /**
     * Same checks and flow as sendMega for units, but each operator branch dials a complete USSD
     * code carrying the local number and quantity, so no menu path is saved.
     */
    public static void sendUnite(Context ctx, LocalStorage prefManager, String operatorName,
                                 String q, String phonebenef, String client) {
        String operator = operatorName.toLowerCase();
        int quantity = Integer.parseInt(q);
        String localNumber = "";

        if (client.startsWith("+243")){
            localNumber = "0"+client.substring(4);
        }else {
            localNumber = client;
        }
        if ("actif".equals(checkEtatClient(phonebenef, ctx))) {
            if (quantity <= checkSeuilClient(phonebenef, ctx)) {
                if (operator.equals(CommonString.listOperator[0].toLowerCase())) {
                    intent.putExtra("com.android.phone.extra.slot", 0);
                    // Example: 200 units to "0991234567" on the first operator give
                    // "tel:*1000*0991234567*200*0107%23" on slot 0.
                    String ussdCode = "*1000" + "*" + localNumber + "*" + quantity + "*0107" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    LocalStorage prefManagers = new LocalStorage(ctx);
                    saveRequestUssd(ctx, "0/" + ussdCode, prefManagers);
                    savePushRequest("unite",operator,"" + quantity, phonebenef, client, ctx);
                    ctx.startActivity(intent);
                    if (phonebenef.equals(client)) {
                        return;
                    }
                    envoie_sms.sendTextMessage(phonebenef, null, " vous avez dédié " + q + " unités au " + client,
                            null, null);

                } else if (operator.equals(CommonString.listOperator[1].toLowerCase())) {
                    intent.putExtra("com.android.phone.extra.slot", 1);
                    // Second operator uses slot 1 with a matching "1/" stored prefix; the code
                    // puts the number before the quantity.
                    String ussdCode = "*134" + "*" + localNumber + "*" + quantity + "*0107" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    LocalStorage prefManagers = new LocalStorage(ctx);
                    saveRequestUssd(ctx, "1/" + ussdCode, prefManagers);
                    savePushRequest("unite", operator, "" + quantity, phonebenef, client, ctx);
                    ctx.startActivity(intent);
                    if (phonebenef.equals(client)) {
                        return;
                    }
                    envoie_sms.sendTextMessage(phonebenef, null, " vous avez dédié " + q + " unités au " + client,
                            null, null);

                } else if (operator.equals(CommonString.listOperator[2].toLowerCase())) {
                    intent.putExtra("com.android.phone.extra.slot", 0);
                    // Third operator puts the fixed segments before the number:
                    // "*1117*01*0107*<local number>*<quantity>%23".
                    String ussdCode = "*1117"+"*01*0107*"+localNumber+ "*" + quantity
                            + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    LocalStorage prefManagers = new LocalStorage(ctx);
                    saveRequestUssd(ctx, "0/" + ussdCode, prefManagers);
                    savePushRequest("unite", operator, ""+quantity, phonebenef, client, ctx);
                    ctx.startActivity(intent);
                    if (phonebenef.equals(client)) {
                        return;
                    }
                    envoie_sms.sendTextMessage(phonebenef, null, " vous avez dédié " + q + " unités au " + client,
                            null, null);
                } else if (operator.equals(CommonString.listOperator[3].toLowerCase())) {

                    intent.putExtra("com.android.phone.extra.slot", 1);
                    // The fourth operator's code uses the raw q string rather than the parsed
                    // quantity, so "050" is dialed as "050" while the push request logs "50".
                    String ussdCode = "*1012*1*0107*" + localNumber + "*" + q+
                            Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    LocalStorage prefManagers = new LocalStorage(ctx);
                    saveRequestUssd(ctx, "1/" + ussdCode, prefManagers);
                    savePushRequest("unite", operator, "" + quantity, phonebenef, client, ctx);
                    ctx.startActivity(intent);
                    if (phonebenef.equals(client)) {
                        return;
                    }
                    envoie_sms.sendTextMessage(phonebenef, null, " vous avez dédié " + q + " unités au " + client,
                            null, null);

                }
            }else {
                Toast.makeText(ctx, "La quantité demandée au supérerieur au seuil du client", Toast.LENGTH_LONG).show();
                envoie_sms.sendTextMessage(phonebenef, null, "La quantité demandée au supérerieur à votre seuil maximal", null, null);
            }
        }else {
            Toast.makeText(ctx, "Le compte de "+phonebenef +" est inactif.", Toast.LENGTH_LONG).show();
            envoie_sms.sendTextMessage(phonebenef, null, "Votre compte a été desactivé. contactez votre fournisseur.", null, null);

        }
    }

    /**
     * Inserts a generated code row in the background, then shows a success alert on the main
     * thread. The row gets unique_c as its code and id as its identifier, dated from
     * CommonString.date, with telephone and client type written as empty strings.
     */
    public static void inserCode(final Context ctx, final String id, final String telephone,
                                 final String unique_c, final String date_gen){

        class InserCode extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                Codes code = new Codes();
                code.setCode(unique_c);
                code.setDate_genere(CommonString.date);
                code.setTelephone("");
                code.setIdentifiant(id);
                code.setType_client("");
                DatabaseHolder.getInstance(ctx).getDatabase().codesDao().insertCodes(code);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                successAlert(ctx, "Généré avec succès!");
            }
        }
        InserCode insertion=new InserCode();
        insertion.execute();
    }

    // Scheme and host of the CabVi API: the "api_host" setting, else the host that the caller names.
    public static String apiHost(Context ctx, String host) {
        // A stored empty string counts as no setting, so clearing the preference falls back to the
        // host the caller names.
        String setting = PreferenceManager.getDefaultSharedPreferences(ctx).getString("api_host", "");
        return setting.isEmpty() ? host : setting;
    }

    /**
     * Registers a client with the CabVi HTTP API through a GET whose path carries the URL-encoded
     * name, the local phone number and a fixed "/0000" segment. Each call creates a new Volley
     * queue for its request; a reply is only matched against text, and only a Volley error shows
     * anything, as a toast of its cause.
     */
    public static void AddUser(final Context ctx,final String nom_complet, final String phone_number,
                               final String password){

        // Drops a four-character prefix and puts "0" back, so "+243991234567" becomes
        // "0991234567"; a number shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        String phone_ = phone_number.substring(4);

        String url = apiHost(ctx, "https://www.api-host.example") + "/CabVi/Api/Clients/"+ Uri.encode(nom_complet) +"/"+ "0"+phone_ +"/0000";

        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                if (response.contains("success")) {



                                }else if(response.contains("incorrect")){

                                }
                                else if(response.toLowerCase().contains("timeouterror"))
                                {

                                }
                            }
                        },new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ctx,
                                "" + error.getCause(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }){
                    // Volley sends getParams only as a POST or PUT body, so for this GET the empty
                    // map changes nothing.
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> param = new HashMap<String, String>();
                        return param;
                    }
                };
        //Adding the string request to a new request queue
        Volley.newRequestQueue(ctx).add(stringRequest);
    }

    /**
     * Creates an account through the CabVi sign_up action with a form-encoded POST and reacts to
     * the reply text. The progress dialog is made non-cancelable so the user waits for the reply;
     * each branch of the response and error listeners dismisses it.
     */
    public static void sign_up_user(final Activity ctx, final ProgressDialog mPD, final String nom_complet, final String phone_number,
                                    final String password, final String type_compte, final String type_abonnement,
                                    final String dureeAbonnement, final String delear,
                                    final LocalStorage prefManager) {
        mPD.setMessage("Inscription encours...");
        mPD.show();
        mPD.setCancelable(false);

        String url = apiHost(ctx, "https://www.api-host.example") + "/CabVi/index.php?action=sign_up";

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                // Substring matching decides the outcome and "success" is tested
                                // first, so a reply containing both "success" and "used" counts as
                                // success.
                                if (response.contains("success")) {
                                    Toast.makeText(ctx,
                                            "Inscription effectuée.",
                                            Toast.LENGTH_SHORT)
                                            .show();

                                    mPD.dismiss();
                                    // Installation and dealer flags are written only on the first
                                    // successful sign-up; the dealer test ignores case, so "Cabine
                                    // Virtuelle" also stores dealer "0". The menu opens in every
                                    // success case.
                                    if (!checkInstallation(ctx, prefManager)){
                                        ActiveInstallation(ctx, prefManager);
                                        if (delear.toLowerCase().equals("cabine virtuelle")){
                                            saveDealer(ctx, prefManager, "0");
                                        }
                                    }
                                    ctx.startActivity(new Intent(ctx, MenuConsommateur.class));
                                    ctx.finish();


                                }else if(response.contains("used")){
                                    mPD.dismiss();
                                    Toast.makeText(ctx,
                                            "Ce numéro de téléphone est déjà utilisé.",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                                else {
                                    {
                                        // Any other reply, such as a server error message, is
                                        // shown verbatim.
                                        mPD.dismiss();
                                        Toast.makeText(ctx,
                                                "" + response, Toast.LENGTH_LONG)
                                                .show();
                                    }
                                }
                            }
                        },new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mPD.dismiss();
                        Toast.makeText(ctx,
                                "Error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                }){
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> param = new HashMap<String, String>();

                        // These form keys are what the server receives; sign_up sends phone_number
                        // and nom_complet instead for the same action.
                        param.put("phoneNumber", phone_number);
                        param.put("password", password);
                        param.put("username", nom_complet);
                        param.put("type_abonnement", type_abonnement);
                        param.put("type_compte", type_compte);
                        param.put("dureerAbonnement", dureeAbonnement);
                        param.put("dealer", delear);
                        return param;
                    }
                };
        //Adding the string request to a new request queue
        Volley.newRequestQueue(ctx).add(stringRequest);
    }

    /**
     * Replaces progressAlert with a new progress dialog and shows it; an exception while showing,
     * such as on a finished activity, is printed and the field still holds the new dialog.
     */
    public static void showProgressDialog(Context mContext, String message) {
        progressAlert = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        try {
            progressAlert
                    .setTitleText(message);
            progressAlert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses whatever dialog showProgressDialog last created; before the first show the field
     * is null, and the resulting NullPointerException is caught and printed.
     */
    public static void dismissProgressDialog(Context mContext) {
        try {
            progressAlert.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog with a green bar and keeps no reference to it, so none of these
     * helpers can dismiss it later.
     */
    public static void Loarding(Context ctx, String message) {
        SweetAlertDialog loading = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText(message);
        loading.show();
    }

    /**
     * Opens the SMS app with an activation request to a fixed number, its body being
     * CommonString.date followed directly by the device id from getIMei. The sender flag is set
     * only when an app can take the intent, but the success alert appears in both cases.
     */
    public static void activeCompte(final Context ctx) {

        class ActiveCompte extends AsyncTask<Void, Void, Void> {
            Intent intent;

            @Override
            protected Void doInBackground(Void... voids) {
                // Set in doInBackground and read only in onPostExecute, which runs after it on the
                // main thread, so the field is filled by then.
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:+243000000000"));  // This ensures only SMS apps respond

                intent.putExtra("sms_body", CommonString.date+ getIMei(ctx));


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                    ctx.startActivity(intent);
                    putSenderActivation(ctx, new LocalStorage(ctx));
                } else {
                    Toast.makeText(ctx, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", Toast.LENGTH_SHORT).show();
                }
                successAlert(ctx, "Votre demande a été envoyé.");
            }
        }
        ActiveCompte notif = new ActiveCompte();
        notif.execute();
    }

    /**
     * The caller supplies the whole destination URI, so the phone argument must already carry the
     * smsto: scheme; a toast replaces the SMS app when no app can handle it.
     */
    public static void sendRequest(Context ctx, String phone, String mess){
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(phone));  // This ensures only SMS apps respond
        intent.putExtra("sms_body", mess);

        if (intent.resolveActivity(ctx.getPackageManager()) != null) {
            ctx.startActivity(intent);
        } else {
            Toast.makeText(ctx, "Can't\tresolve\tapp\tfor\tACTION_SENDTO\tIntent.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Announces a mega transfer by two SMS messages, a receipt to the client and a notice to the
     * beneficiary, then a toast; no USSD request is made and nothing is stored.
     */
    public static void DedierMega(Activity ctx, LocalStorage prefManager, String operateur, String prix,
                                  String q, String client, String benef) {

        // Known operator prefixes are checked, but every number gets the messages
        if (!benef.startsWith("099") && !benef.startsWith("097") && !benef.startsWith("24399") &&
                !benef.startsWith("24397") && !benef.startsWith("+24399") && !benef.startsWith("+24397") &&
                !benef.startsWith("081") && !benef.startsWith("082") && !benef.startsWith("24381") &&
                !benef.startsWith("24382") && !benef.startsWith("+24381") && !benef.startsWith("+24382") &&
                !benef.startsWith("080") && !benef.startsWith("084") && !benef.startsWith("085") &&
                !benef.startsWith("089") && !benef.startsWith("24380") && !benef.startsWith("24384") &&
                !benef.startsWith("24385") && !benef.startsWith("24389") && !benef.startsWith("+24380") &&
                !benef.startsWith("+24384") && !benef.startsWith("+24385") && !benef.startsWith("+24389") &&
                !benef.startsWith("090") && !benef.startsWith("24390")) {
            benef.startsWith("+24390");
        }
        envoie_sms.sendTextMessage(client, null, benef + " a reçu " + q +
                " Mégas.", null, null);
        envoie_sms.sendTextMessage(benef, null, client + " vous a dédié " + q + " Mégas.", null, null);
        Toast.makeText(ctx, "Envoi de " + q + " Mégas " + operateur + " à " + benef, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same two messages and toast for a unit transfer.
     */
    public static void DedierUnite(Activity ctx, LocalStorage prefManager, String operateur,
                                   String q, String client, String benef) {

        // Known operator prefixes are checked, but every number gets the messages
        if (!benef.startsWith("099") && !benef.startsWith("097") && !benef.startsWith("24399") &&
                !benef.startsWith("24397") && !benef.startsWith("+24399") && !benef.startsWith("+24397") &&
                !benef.startsWith("081") && !benef.startsWith("082") && !benef.startsWith("24381") &&
                !benef.startsWith("24382") && !benef.startsWith("+24381") && !benef.startsWith("+24382") &&
                !benef.startsWith("080") && !benef.startsWith("084") && !benef.startsWith("085") &&
                !benef.startsWith("089") && !benef.startsWith("24380") && !benef.startsWith("24384") &&
                !benef.startsWith("24385") && !benef.startsWith("24389") && !benef.startsWith("+24380") &&
                !benef.startsWith("+24384") && !benef.startsWith("+24385") && !benef.startsWith("+24389") &&
                !benef.startsWith("090") && !benef.startsWith("24390")) {
            benef.startsWith("+24390");
        }
        envoie_sms.sendTextMessage(client, null, benef + " a reçu " + q +
                " unités.", null, null);
        envoie_sms.sendTextMessage(benef, null, client + " vous a dédié " + q + " unités.", null, null);
        Toast.makeText(ctx, "Envoi de " + q + " Unités " + operateur + " à " + benef, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the SIM operator name while asking for any of the six permissions that is missing.
     * requestPermissions only shows the system prompt and returns at once, so the name is returned
     * immediately either way, and the grant result reaches the activity's
     * onRequestPermissionsResult under READ_PERMISSION_GROUPE.
     */
    public static String getOperator(Activity ctx){

        TelephonyManager tMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_NUMBERS)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            String[] permissions = {
                    Manifest.permission.READ_SMS,
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            ActivityCompat.requestPermissions(ctx, permissions, READ_PERMISSION_GROUPE);
        }
        return tMgr.getSimOperatorName();
    }

    /**
     * Returns the device id from TelephonyManager; when READ_PHONE_STATE is missing, a permission
     * request is started first, which requires context to be an Activity because of the cast, and
     * the id is still read in the same call.
     */
    public static String getIMei(Context context) {
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            String[] permissions = {
                    Manifest.permission_group.PHONE,
                    Manifest.permission_group.CAMERA
            };

            ActivityCompat.requestPermissions((Activity) context, permissions, READ_PERMISSION_GROUPE);
        }

        return tMgr.getDeviceId();
    }

    /**
     * A second sign-up variant on the same sign_up action, sending operator plus unit and mega
     * prices and quantities. The raw reply is always shown as a toast first; a reply containing
     * "id_user" is parsed as a JSON array, and other replies are handled as in sign_up_user.
     */
    public static void sign_up(final Activity ctx, final ProgressDialog mPD, final String nom_complet, final String phone_number,
                               final String password, final String type_abonnement, final String operateur,
                               final String prix_unite, final String qte_unite, final String qte_mega, final String prix_mega) {

        mPD.setMessage("Inscription encours");
        mPD.show();

        String url = apiHost(ctx, "https://www.api-host.example") + "/CabVi/index.php?action=sign_up";

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                Toast.makeText(ctx,
                                        "" + response,
                                        Toast.LENGTH_LONG)
                                        .show();


                                // A reply mentioning "id_user" that is not a valid JSON array ends
                                // in the outer catch, which prints the error and closes the dialog
                                // without opening a screen.
                                if (response.contains("id_user")) {

                                    try {
                                        JSONArray jsonArray = new JSONArray(response);

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            try {
                                                JSONObject o = jsonArray.getJSONObject(i);

                                                // One Tab_Bottom screen is started per array element
                                                // and this activity is finished each time; the mega
                                                // quantity and price come from the server object,
                                                // while the other extras repeat the arguments.
                                                Intent intent = new Intent(ctx, Tab_Bottom.class);
                                                intent.putExtra("nom", nom_complet);
                                                intent.putExtra("phone", phone_number);
                                                intent.putExtra("Type_abonnement", type_abonnement);
                                                intent.putExtra("operateur", operateur);
                                                intent.putExtra("password", password);
                                                intent.putExtra("prix", prix_unite);
                                                intent.putExtra("qte_unite", qte_unite);
                                                intent.putExtra("qte_mega", o.getString("qte_mega"));
                                                intent.putExtra("prix_mega", o.getString("prix_mega"));
                                                ctx.startActivity(intent);
                                                ctx.finish();

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mPD.dismiss();
                                    }

                                } else if (response.contains("used")) {
                                    mPD.dismiss();
                                    Toast.makeText(ctx,
                                            "Ce numéro de téléphone est déjà utilisé.",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    mPD.dismiss();
                                    Toast.makeText(ctx,
                                            "" + response, Toast.LENGTH_LONG)
                                            .show();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mPD.dismiss();
                        Toast.makeText(ctx,
                                "Error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> param = new HashMap<String, String>();

                        param.put("phone_number", phone_number);
                        param.put("password", password);
                        param.put("nom_complet", nom_complet);
                        param.put("type_abonnement", type_abonnement);
                        param.put("operateur", operateur);
                        param.put("prix_unite", prix_unite);
                        param.put("qte_unite", qte_unite);
                        param.put("qte_mega", qte_mega);
                        param.put("prix_mega", prix_mega);

                        return param;
                    }

                };
        //Adding the string request to a new request queue
        Volley.newRequestQueue(ctx).add(stringRequest);
    }

    /**
     * Signs in by phone number against the Firestore "users" collection. With at least one match,
     * the first document is mapped to Users and handed to saveUserInformation, which stores it and
     * opens the PIN screen; with none, the dialog closes and a toast says the user is not
     * subscribed yet.
     */
    public static void signin(final FirebaseFirestore mdb, final Activity ctx, final String tel) {

        final SweetAlertDialog progress = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        progress.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progress.setTitleText("Connexion encours");
        progress.show();
        //Cloud Firestore
        mdb.collection("users").whereEqualTo("phone_number", tel)
                .get().addOnCompleteListener(
                new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete( Task<QuerySnapshot> task) {

                    if (task.getResult().size() > 0){
                        Users user = task.getResult().getDocuments().get(0).toObject(Users.class);
                        saveUserInformation(ctx, user);
                    }else {
                        progress.dismiss();
                        Toast.makeText(ctx, "Vous n'êtes pas encore abonnés", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        );

    }

    /**
     * Signs in an agent or administrator by username against "admin_agent", reading at most one
     * document, then signs in anonymously with Firebase Auth. On success the admin_type decides
     * the account type saved locally through saveUser, and the PIN screen opens with that type as
     * "type_agent".
     */
    public static void signinAgent(final FirebaseAuth mAuth, final FirebaseFirestore mdb, final Activity ctx, final Context mctx, String code_agent,
                              final String nom_complet, final String phone_number,
                              final String password,
                              final LocalStorage prefManager, final String dealer) {

        final SweetAlertDialog progress = new SweetAlertDialog(mctx, SweetAlertDialog.PROGRESS_TYPE);
        progress.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progress.setTitleText("Connexion encours");
        progress.show();
        //Cloud Firestore
        mdb.collection("admin_agent").whereEqualTo("username", code_agent).limit(1L).get().addOnCompleteListener(
                new OnCompleteListener<QuerySnapshot>() {

                    @Override
                    public void onComplete( Task<QuerySnapshot> task) {
                        if (task.getResult().size() > 0) {
                            final String type = (String) task.getResult().getDocuments().get(0).get("admin_type");


                                    // Binding the listener to mctx as an Activity requires mctx to
                                    // be one, and the Task API drops the callback once that
                                    // activity stops.
                                    mAuth.signInAnonymously()
                                            .addOnCompleteListener(
                                                    (Activity) mctx,

                                                    new OnCompleteListener<AuthResult>() {
                                                        @Override
                                                        public void onComplete(Task<AuthResult> task) {

                                                            if (task.isSuccessful()) {

                                                                progress.dismiss();
                                                                // Type mapping: "agent" saves account type "Agent",
                                                                // "admin" saves "Admin", "admin_local" saves
                                                                // "admin_local"; any other type saves no user but
                                                                // still reaches the PIN screen. saveUser runs
                                                                // asynchronously, so the PIN screen can open before
                                                                // the row is written.
                                                                if (type.equals("agent")) {
                                                                    saveUser(mctx, nom_complet, phone_number, password, "Agent",
                                                                            "Entreprise", "Illimité", dealer, prefManager, "agent");
                                                                } else if (type.equals("admin")) {
                                                                    saveUser(mctx, nom_complet, phone_number, password, "Admin",
                                                                            "Entreprise", "Illimité", dealer, prefManager, "Admin");
                                                                } else if (type.equals("admin_local")) {
                                                                    saveUser(mctx, nom_complet, phone_number, password, "admin_local",
                                                                            "Entreprise", "Illimité", dealer, prefManager, "Admin-local");

                                                                }

                                                                Intent pinIntent = new Intent(mctx, CustomPinActivity.class);
                                                                pinIntent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
                                                                pinIntent.putExtra("type_agent", type);
                                                                ctx.startActivityForResult(pinIntent, REQUEST_CODE_ENABLE);
                                                                ctx.finish();

                                                            } else {
                                                                // Login failed
                                                                showMessage(mctx, "Erreur, réessayez plus tard", "error");
                                                            }

                                                        }
                                                    })


                            ;

                        } else {
                            progress.dismiss();
                            // An unknown username closes the dialog and shows an error without
                            // touching Firebase Auth.
                            showMessage(mctx, "Username incorrect", "error");

                        }

                    }

                }
        );

    }

    /**
     * Shows a warning dialog; a message containing "inactif" gets ANNULER and ACTIVER buttons, and
     * confirming then sends the activation request through activeCompte. For any other message
     * both listeners only dismiss the dialog.
     */
    public static void warningAlert(Context ctx, String msg) {
        final SweetAlertDialog warn = new SweetAlertDialog(ctx, 3);
        warn.getProgressHelper().setBarColor(Color.parseColor("#91010b"));
        warn.setTitleText(msg);
        warn.setCancelable(true);
        warn.show();
        if (msg.contains("inactif")){
            warn.showCancelButton(true);
            warn.setCancelText("ANNULER");
            warn.setConfirmText("ACTIVER");
        }
        warn.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                warn.dismiss();
            }
        });
        warn.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                if (msg.contains("inactif")){
                    activeCompte(ctx);
                }
                warn.dismiss();
            }
        });
    }

    /**
     * Shows a success dialog whose confirm button only dismisses it; inserCode and activeCompte
     * call it after their background tasks.
     */
    public static void successAlert(Context ctx, String msg) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE);

        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(msg);
        pDialog.setCancelable(true);
        pDialog.show();
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Shows a fixed description of the service; the OK handler is empty, so the button only closes
     * the dialog.
     */
    public static void ShowAbout(Activity ctx) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(ctx);

        builder.setTitle("A propos");
        builder.setMessage("CABVI est une cabine virtuelle portable qui vous permet de vous acquerir des crédits selon votre souscription et " +
                "selon votre abonnnement sans avoir à vous déplacer.\n\nLa cabine virtuelle vous permet de payer " +
                "les unités en gros et en détails, pour detaillant la cabine virtuelle " +
                "vous permet de choisir votre type d'abonnement selon les cathegories, Individuel, Famille ou Entreprise dont " +
                "le paiement peut se faire soit de manière journalière, hebdomadaire ou mensuelle. \n\nPour les grossistes, la CBVI " +
                "est le moyen par excellence d'achat en gros de vos unités et mégas et de les revendres toujours dans l'application." +
                "\n\nLa cabine permet aussi à tout le monde de pouvoir créer une cabine qui n'est pas physique mais qui est virtuelle, " +
                "sur ce, vous devez juste créer un compte cabine et rechargez votre compte toujours dans l'application et devenez " +
                "un dealer en invitant les autres à pouvoir vous acheter les unités ou les mégas.");
        builder.setCancelable(true);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.create().show();
    }

    /**
     * Shows the fixed contact numbers in a closable dialog with an OK button that only closes it.
     */
    public static void ShowContact(Activity ctx) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(ctx);

        builder.setTitle("Contact");
        builder.setMessage("+243000000001\n+243000000000");
        builder.setCancelable(true);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.create().show();
    }


}
