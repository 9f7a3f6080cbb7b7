/*
 * Dialog button handler that moves from the SelectAbonnement activity to the email-and-password
 * login screen. It forwards the username and phone number as intent extras under the keys
 * "username" and "phoneNumber".
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.activities.LoginWithEmailAndPassword;
import cd.cabinevirtuelle.activities.SelectAbonnement;

public class AccountCabineContinueListener implements DialogInterface.OnClickListener{

    public final SelectAbonnement activity;
    public final String username;
    public final String phoneNumber;

    public AccountCabineContinueListener(SelectAbonnement activity,
                                         String username,
                                         String phoneNumber) {

        this.activity = activity;
        this.username = username;
        this.phoneNumber = phoneNumber;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        final Intent intent = new Intent(activity.getApplicationContext(), LoginWithEmailAndPassword.class);
        intent.putExtra("username", username);
        intent.putExtra("phoneNumber", phoneNumber);
        activity.startActivity(intent);
        // Finishing the current activity removes SelectAbonnement from the back stack, so pressing
        // back on the login screen does not return to it.
        activity.finish();

    }

}
