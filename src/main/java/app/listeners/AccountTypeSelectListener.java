/*
 * Handles a choice in the account-type list dialog of SelectAbonnement by opening the
 * account-information step for the picked entry. The activity and the credentials are held from
 * construction. Each click forwards them, together with the picked index, to the static
 * SelectAbonnement.openAccountInfo, which receives the activity in both of its first two
 * parameters.
 */
package app.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.activities.SelectAbonnement;

/**
 * Passes the chosen item index (0 to 3) unchanged to openAccountInfo, along with the
 * credentials.
 */
public class AccountTypeSelectListener implements DialogInterface.OnClickListener{

    public final SelectAbonnement activity;
    public final String username;
    public final String password;
    public final String phoneNumber;

    public AccountTypeSelectListener(SelectAbonnement activity,
                                     String username,
                                     String password,
                                     String phoneNumber) {

        this.activity = activity;

        this.username = username;
        this.password = password;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // An index outside 0 to 3 matches no case, and the click then does nothing.
        switch (which) {

            case 0:

                // Item 0 is passed on as 0; the four cases differ only in this number.
                SelectAbonnement.openAccountInfo(activity,
                        activity,
                        0,
                        username,
                        password,
                        phoneNumber);

                break;
            case 1:

                SelectAbonnement.openAccountInfo(activity,
                        activity,
                        1,
                        username,
                        password,
                        phoneNumber);

                break;
            case 2:

                SelectAbonnement.openAccountInfo(activity,
                        activity,
                        2,
                        username,
                        password,
                        phoneNumber);

                break;
            case 3:

                SelectAbonnement.openAccountInfo(activity,
                        activity,
                        3,
                        username,
                        password,
                        phoneNumber);

                break;

        }

    }

}
