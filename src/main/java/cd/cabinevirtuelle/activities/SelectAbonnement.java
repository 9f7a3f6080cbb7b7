/*
 * Lets a new user pick one of four account types and explains each before continuing. onCreate
 * reads the name, phone number and password from the intent and opens a non-cancelable choice
 * dialog over CommonMethode.typeCompte. AccountTypeSelectListener calls back through
 * openAccountInfo with the chosen index. showAccountInfo then shows that type's description with
 * "Change account" and "Continue" buttons, whose listeners carry the flow on. loadAccountType
 * signs in anonymously before AccountTypeLoadListener runs with the chosen dealer.
 */
package cd.cabinevirtuelle.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AccountTypeLoadListener;
import app.listeners.AccountTypeSelectListener;
import app.listeners.AccountContinueListener;
import app.listeners.ChangeAccountListener;
import app.listeners.AccountGrossisteContinueListener;
import app.listeners.ChangeAccountGrossisteListener;
import app.listeners.AccountAgentContinueListener;
import app.listeners.ChangeAccountAgentListener;
import app.listeners.AccountCabineContinueListener;
import app.listeners.AccountCabineClickListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.firestore.FirebaseFirestore;

public class SelectAbonnement extends AppCompatActivity {

    public FirebaseFirestore database;
    /**
     * getInstance returns the default Firestore instance, so database and database2 refer to the
     * same object.
     */
    public FirebaseFirestore database2;
    public FirebaseAuth mAuth;
    public String phoneNumber ;
    public String username ;
    public String password ;

    // Accessor used by the listener classes
    public static void openAccountInfo(SelectAbonnement activity, Context context, int accountType, String nomComplet, String phoneNumber, String password) {
        activity.showAccountInfo(context, accountType, nomComplet, phoneNumber, password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_abonnement);

        username = getIntent().getStringExtra("username");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        password = getIntent().getStringExtra("password");

        database = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();
        database2 = FirebaseFirestore.getInstance();

        showAccountTypeChoice(SelectAbonnement.this, CommonMethode.typeCompte, username, phoneNumber, password );
    }

    /**
     * The anonymous sign-in must finish before AccountTypeLoadListener runs; the listener is tied
     * to this activity's lifecycle.
     */
    public void loadAccountType(final String nomComplet, final String phoneNumber, final String password, final String dealer){
        mAuth.signInAnonymously().addOnCompleteListener(SelectAbonnement.this, new AccountTypeLoadListener(SelectAbonnement.this, nomComplet, phoneNumber, password, dealer));
    }



    /**
     * Non-cancelable, so the user cannot dismiss the dialog without choosing an item. Passing the
     * array length as the checked index leaves no real entry pre-checked.
     */
    public final void showAccountTypeChoice(final Context context, final String[] typeAbonnement, final String nomComplet, final String phoneNumber, final String password){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Type de compte");
        builder.setCancelable(false);

        // add a list
        builder.setSingleChoiceItems(typeAbonnement, typeAbonnement.length, new AccountTypeSelectListener(SelectAbonnement.this, nomComplet, phoneNumber, password));



        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Index 0 is consumer, 1 wholesaler, 2 agent and 3 cabin, each with its own description and
     * listener pair. Any other index returns without showing anything, so builder is never null by
     * the time setPositiveButton is reached. For example, accountType 2 shows the agent text and
     * attaches AccountAgentContinueListener with name, phone and password.
     */
    public final void showAccountInfo(final Context context, int accountType, final String nomComplet, final String phoneNumber, final String password){
        AlertDialog.Builder builder = null;
        DialogInterface.OnClickListener continueListener = null ;
        if (accountType == 0){
            builder = new AlertDialog.Builder(context);
            builder.setTitle("Information");
            builder.setCancelable(false);
            builder.setMessage("Le compte consommateur vous permet de vous rechargez en unités et mégas sans devoir vous déplacer et selon le réseau mobile de votre choix.");
            builder.setNeutralButton("Changer de compte", new ChangeAccountListener(SelectAbonnement.this));
            // The consumer and agent continue listeners receive name, phone number and password.
            continueListener = new AccountContinueListener(SelectAbonnement.this, nomComplet, phoneNumber, password);
        }
        else if (accountType == 1){
            builder = new AlertDialog.Builder(context);
            builder.setTitle("Information");
            builder.setCancelable(false);
            builder.setMessage("Le compte grossite vous permet de payer vos unités et mégas en gros et sans devoir vous déplacer, selon le réseau mobile de votre choix et les revendre à vos clients, trop simple!");
            builder.setNeutralButton("Changer de compte", new ChangeAccountGrossisteListener(SelectAbonnement.this));
            // The wholesaler continue listener gets only the activity and none of the user's
            // details.
            continueListener = new AccountGrossisteContinueListener(SelectAbonnement.this);

        }
        else if (accountType == 2){
            builder = new AlertDialog.Builder(context);
            builder.setTitle("Information");
            builder.setCancelable(false);
            builder.setMessage("Le compte agent vous donne la possibilité de revendre tous nos services partout où vous êtes.");
            builder.setNeutralButton("Changer de compte", new ChangeAccountAgentListener(SelectAbonnement.this));
            continueListener = new AccountAgentContinueListener(SelectAbonnement.this, nomComplet, phoneNumber, password);
        }
        else if (accountType==3){
            builder = new AlertDialog.Builder(context);
            builder.setTitle("Information");
            builder.setCancelable(false);
            builder.setMessage("Le compte cabine vous permet de créer une cabine virtuelle, rechargez votre cabine en unités et mégas en gros et invitez vos clients à payer vos services toujours dans l'application. vous n'êtes pas donc obligé d'avoir une cabine physique ou une sim cabine!");
            // The cabin branch uses AccountCabineClickListener for "Change account" instead of a
            // Change*Listener.
            builder.setNeutralButton("Changer de compte", new AccountCabineClickListener(SelectAbonnement.this));
            // The cabin continue listener gets the name and phone number but not the password.
            continueListener = new AccountCabineContinueListener(SelectAbonnement.this, nomComplet, phoneNumber);
        }
        else {
            return;
        }

        builder.setPositiveButton("Continuer", continueListener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
