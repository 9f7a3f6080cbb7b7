/*
 * Runs after the new user document is saved. It closes the update dialog, opens the PIN setup
 * screen, stores the user's details on the device through CommonMethode.saveUser with the role
 * "consommateur", and then closes the dealer screen.
 */
package app.listeners;

import android.content.Intent;

import cd.cabinevirtuelle.activities.ListDealer;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;

public class SignupSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.firestore.DocumentReference> {
    public final PhoneCheckListener phoneCheck;

    public SignupSuccessListener(PhoneCheckListener phoneCheck) {
        this.phoneCheck = phoneCheck;
    }

    @Override
    public void onSuccess(com.google.firebase.firestore.DocumentReference documentReference) {
        ListDealer.getUpdateDialog().dismiss();

        // ENABLE_PINLOCK asks the lollipin screen to set up a new PIN, and the result comes back
        // under REQUEST_CODE_ENABLE.
        Intent intent = new Intent(phoneCheck.dealer, CustomPinActivity.class);
        intent.putExtra("type", AppLock.ENABLE_PINLOCK);
        phoneCheck.dealer.startActivityForResult(intent, CommonMethode.REQUEST_CODE_ENABLE);

        // Stores subscriptionTypes[1], the duration that the "users" document got.
        CommonMethode.saveUser(phoneCheck.context, phoneCheck.username, phoneCheck.phoneNumber, phoneCheck.password, phoneCheck.accountType, phoneCheck.dealerName,
                phoneCheck.subscriptionTypes[1], phoneCheck.subscription, ListDealer.getLocalStorage(phoneCheck.dealer), "consommateur");

        // finish runs after the PIN screen launch and the local save, so the dealer screen leaves
        // the back stack while the PIN screen opens.
        phoneCheck.dealer.finish();
    }
}
