/*
 * Handles a tap in the subscription confirmation dialog. Index 0 registers the account through
 * dealer.registerDealer, using the fixed duration CommonString.dureeAbonnnement and the role
 * "consommateur", but only when a network is available. Indexes 1 and 2 show a "Non disponible"
 * warning.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cd.cabinevirtuelle.activities.ListDealer;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

public class SubscriptionConfirmListener implements DialogInterface.OnClickListener {
    public final ListDealer dealer;
    public final Context context;
    /**
     * These values are only passed on to registerDealer.
     */
    public final String username, phoneNumber, password, accountType, dealerName, subscriptionType;

    public SubscriptionConfirmListener(ListDealer dealer,  Context context, String username,
                                       String phoneNumber, String password, String accountType,
                                       String dealerName,  String subscriptionType) {
        this.dealer = dealer;
        this.context=context;
        this.username=username;
        this.phoneNumber=phoneNumber;
        this.password=password;
        this.accountType = accountType;
        this.dealerName = dealerName;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(which)
        {
            case 0:
                // Without a network, no registration is attempted and only a toast is shown, so
                // the user can tap again once connected.
                if (CommonMethode.isNetworkAvailable(context))
                    dealer.registerDealer(context, username, phoneNumber, password, accountType,
                            dealerName, CommonString.dureeAbonnnement, subscriptionType, "consommateur");
                else Toast.makeText(context, "Check your internet connexion.", Toast.LENGTH_SHORT).show();
                break;
            case 1:
            // Case 1 falls through to case 2, so both show the same warning.
            case 2: CommonMethode.warningAlert(context, "Non disponible");
                break;
        }
    }
}
