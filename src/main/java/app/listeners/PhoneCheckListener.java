/*
 * Handles the result of a Firestore query used before signup. If at least one document matched, it
 * closes the shared update dialog and reports that the phone number is already in use. If none
 * matched, it adds userData as a new document in the "users" collection of dealer.usersDb. That
 * write's outcome goes to SignupSuccessListener or SignupFailureListener, and both read their data
 * from this listener's fields.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import cd.cabinevirtuelle.activities.ListDealer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

public class PhoneCheckListener implements OnCompleteListener<QuerySnapshot> {
    public final ListDealer dealer;
    public final Context context;
    /**
     * Written as is, as the body of the new "users" document.
     */
    public final Map userData;
    /**
     * These values are not used here; SignupSuccessListener reads them to save the user on the
     * device.
     */
    public final String username, phoneNumber, password, accountType, dealerName, subscription;
    public final String[] subscriptionTypes;

    public PhoneCheckListener(ListDealer dealer, Map userData, Context context, String username,
                              String phoneNumber, String password, String accountType,
                              String dealerName, String[] subscriptionTypes, String subscription) {
        this.dealer = dealer;
        this.userData = userData;
        this.context = context;
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.accountType = accountType;
        this.dealerName = dealerName;
        this.subscriptionTypes = subscriptionTypes;
        this.subscription = subscription;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {

        // A single match is enough to refuse the signup; only zero results go on to create the
        // account.
        if (task.getResult().size()>0) {
            ListDealer.getUpdateDialog().dismiss();
            Toast.makeText(dealer, "Ce numero de téléphone est déjà utilisé.", Toast.LENGTH_LONG).show();
        }
        else {

            // add stores the map under a new, generated document id.
            Task<DocumentReference> documentReference = dealer.usersDb
                    .collection("users").add(userData);

            documentReference.addOnSuccessListener(new SignupSuccessListener(this));
            documentReference.addOnFailureListener(new SignupFailureListener(this));
        }

    }
}
