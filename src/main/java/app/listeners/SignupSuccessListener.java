package app.listeners;

import android.content.Intent;

import cd.cabinevirtuelle.activities.ListDealer;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;

public class SignupSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.firestore.DocumentReference> {
    public final PhoneCheckListener owner;

    public SignupSuccessListener(PhoneCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.google.firebase.firestore.DocumentReference documentReference) {
        // Dismissed first, before this screen starts the PIN activity and closes.
        ListDealer.getUpdateDialog().dismiss();

        Intent intent = new Intent(owner.dealer, CustomPinActivity.class);
        intent.putExtra("type", AppLock.ENABLE_PINLOCK);
        owner.dealer.startActivityForResult(intent, CommonMethode.REQUEST_CODE_ENABLE);

        // Stores subscriptionTypes[1], the duration that the "users" document got.
        CommonMethode.saveUser(owner.context, owner.username, owner.phoneNumber, owner.password, owner.accountType, owner.dealerName,
                owner.subscriptionTypes[1], owner.subscription, ListDealer.getLocalStorage(owner.dealer), "consommateur");

        // The dealer screen closes only after the PIN screen is started and the user is saved.
        owner.dealer.finish();
    }
}
