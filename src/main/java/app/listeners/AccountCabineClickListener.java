/*
 * Dialog click handler that keeps a reference to the SelectAbonnement activity but does nothing
 * when any button is pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import cd.cabinevirtuelle.activities.SelectAbonnement;

public class AccountCabineClickListener implements DialogInterface.OnClickListener {

    public final SelectAbonnement activity;

    public AccountCabineClickListener(SelectAbonnement activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {



    }

}
