/*
 * Completion callback for a Firebase authentication task started from SelectAbonnement. On success
 * it opens the ListDealer screen, carrying the account type, username, phone number and password
 * as extras, and finishes the current activity. On failure it shows an error message and leaves
 * the user on the same screen.
 */
package app.listeners;

import android.content.Intent;

import cd.cabinevirtuelle.activities.ListDealer;
import cd.cabinevirtuelle.activities.SelectAbonnement;
import cd.cabinevirtuelle.models.CommonMethode;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class AccountTypeLoadListener implements OnCompleteListener<AuthResult>{

    public final SelectAbonnement activity;
    public final String accountType;
    public final String username;
    public final String phoneNumber;
    public final String password;

    public AccountTypeLoadListener(SelectAbonnement activity,
                                   String accountType,
                                   String username,
                                   String phoneNumber,
                                   String password) {

        this.activity = activity;
        this.accountType = accountType;
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.password = password;

    }

    @Override
    public void onComplete(Task<AuthResult> task) {

        // isSuccessful is false both when the task failed and when it was cancelled, so both cases
        // end in the error branch.
        if (task.isSuccessful()) {

            Intent intent = new Intent(activity.getApplicationContext(), ListDealer.class);
            // The account type goes under the key "type_compte", unlike the English keys used for
            // the other three values.
            intent.putExtra("type_compte", accountType);
            intent.putExtra("username", username);
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("password", password);
            activity.startActivity(intent);
            activity.finish();

        } else {

            CommonMethode.showMessage(activity, "Erreur, réessayez plus tard", "error");

        }

    }

}
