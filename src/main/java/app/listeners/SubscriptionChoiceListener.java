/*
 * Handles a tap in the subscription-type dialog. Index 0 moves on to the duration dialog with
 * options[0] as the chosen type. Indexes 1 and 2 only show a toast saying that plan is not yet
 * available. The other fields carry the signup details, the dealer name and subscriptionTypes
 * through to ListDealer.openDurationDialog unchanged.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cd.cabinevirtuelle.activities.ListDealer;

public class SubscriptionChoiceListener implements DialogInterface.OnClickListener {
        public final ListDealer dealer;
        public final Context context;
        public final String username, phoneNumber, password, accountType, dealerName;
        /**
         * options holds the dialog's labels in display order; subscriptionTypes is passed on to
         * the duration dialog as is.
         */
        public final String[] options, subscriptionTypes;

    /**
     * Handles the choice of a subscription type.
     */
        public SubscriptionChoiceListener( ListDealer dealer, Context context, String username,
                                           String phoneNumber, String password, String accountType,
                                           String[] options, String[] subscriptionTypes, String dealerName) {
            this.dealer = dealer;
            this.context=context;
            this.username=username;
            this.phoneNumber = phoneNumber;
            this.password = password;
            this.accountType = accountType;
            this.options = options;
            this.subscriptionTypes = subscriptionTypes;
            this.dealerName = dealerName;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped item's index; any value outside 0 to 2 matches no case and does
            // nothing.
            switch(which)
            {
                // Only the first option carries on with signup, and its label becomes the
                // subscription type used later.
                case 0:
                    ListDealer.openDurationDialog(dealer, context, username, phoneNumber, password,
                            accountType, options[0], subscriptionTypes, dealerName);
                    break;
                // Indexes 1 and 2 stop here; the signup data is not passed on.
                case 1:
                    Toast.makeText(context, "L'abonnement FAMILLE n'est pas encore disponible.",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(context, "L'abonnement ENTREPRISE n'est pas encore disponible.",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
