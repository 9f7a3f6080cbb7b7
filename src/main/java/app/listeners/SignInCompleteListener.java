/*
 * Handles the result of a Firebase email sign-in from the login screen. On success it dismisses
 * the progress dialog and branches on the signed-in account's email. One fixed address is set up
 * as a local admin: its data is written to the realtime database, the PIN setup screen opens and
 * the user is saved locally. Any other account opens Tab_Menu. On failure it dismisses the dialog,
 * logs the exception and shows a short toast.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cd.cabinevirtuelle.activities.LoginWithEmailAndPassword;
import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class SignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final LoginWithEmailAndPassword activity;
    public final String email;

    public SignInCompleteListener(LoginWithEmailAndPassword activity, String email) {

        this.activity = activity;
        this.email = email;

    }

    @Override
    public void onComplete(Task<AuthResult> task) {

        if (task.isSuccessful()) {

            Log.d("EmailPassword", "signInWithEmail:success");
            final FirebaseUser user = LoginWithEmailAndPassword.getAuth(activity).getCurrentUser();

            CommonMethode.dismissProgressDialog(activity);

            if (user.getEmail().equals("local.admin@mail.example")) {

                // The reference is kept in the activity's Users field, and the three writes below
                // go to children of the node named by the current user's uid.
                activity.Users = FirebaseDatabase.getInstance().getReference().child("clt_phoenix");

                final String uid = LoginWithEmailAndPassword.getAuth(activity).getCurrentUser().getUid();
                final DatabaseReference userNode = activity.Users.child(uid);
                // Each setValue starts an asynchronous write and is not awaited, so the flow
                // continues before the database confirms the writes.
                userNode.child("cbvi_username").setValue(LoginWithEmailAndPassword.getUsername(activity));
                userNode.child("cbvi_email").setValue(email);
                userNode.child("cbvi_phoneNumber").setValue(LoginWithEmailAndPassword.getPhoneNumber(activity));

                final Intent localAdminIntent = new Intent(activity, CustomPinActivity.class);
                localAdminIntent.putExtra("type", AppLock.ENABLE_PINLOCK);
                // The PIN screen is started for a result under REQUEST_CODE_ENABLE, with its type
                // extra set to AppLock.ENABLE_PINLOCK.
                activity.startActivityForResult(localAdminIntent, CommonMethode.REQUEST_CODE_ENABLE);

                // The user is saved locally with the fixed values "admin_local" and "Illimité" and
                // the second entry of CommonString.listeDealer, alongside the username, phone
                // number and local storage taken from the activity.
                CommonMethode.saveUser(
                        activity,
                        LoginWithEmailAndPassword.getUsername(activity),
                        LoginWithEmailAndPassword.getPhoneNumber(activity),
                        "",
                        "admin_local",
                        "",
                        "Illimité",
                        CommonString.listeDealer[1],
                        LoginWithEmailAndPassword.getLocalStorage(activity),
                        "Admin local");

                activity.finish();

            }else {

                activity.startActivity(new Intent(activity.getApplicationContext(), Tab_Menu.class));

            }

            activity.finish();

        }else {

            CommonMethode.dismissProgressDialog(activity);
            Log.w("EmailPassword", "signInWithEmail:failure", task.getException());
            Toast.makeText(activity, "Email or password incorrect.",
                    Toast.LENGTH_SHORT).show();

        }

    }

}
