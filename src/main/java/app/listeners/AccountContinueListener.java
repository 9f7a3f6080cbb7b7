/*
 * Dialog button handler that forwards the captured credentials to SelectAbonnement.loadAccountType
 * with the account type fixed to "consommateur". Apart from that string, it matches the agent
 * variant.
 */
package app.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.activities.SelectAbonnement;

public class AccountContinueListener implements DialogInterface.OnClickListener{

    public final SelectAbonnement activity;
    public final String username;
    public final String password;
    public final String phoneNumber;

    public AccountContinueListener(SelectAbonnement activity,
                                   String username,
                                   String password,
                                   String phoneNumber) {

        this.activity = activity;

        this.username = username;
        this.password = password;
        this.phoneNumber = phoneNumber;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // The first argument is the account type that loadAccountType receives; the button index
        // plays no part.
        activity.loadAccountType("consommateur",
                username,
                password,
                phoneNumber);

    }

}
