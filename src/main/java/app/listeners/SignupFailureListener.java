/*
 * Runs when adding the user document fails. It closes the shared update dialog and shows a retry
 * toast, and the dealer screen stays open so the user can try again.
 */
package app.listeners;

import android.widget.Toast;

import cd.cabinevirtuelle.activities.ListDealer;

import com.google.android.gms.tasks.OnFailureListener;

public class SignupFailureListener implements OnFailureListener {
    public final PhoneCheckListener phoneCheck;

    public SignupFailureListener(PhoneCheckListener phoneCheck) {
        this.phoneCheck = phoneCheck;
    }

    @Override
    public void onFailure(Exception e) {
        // This is the same static dialog that PhoneCheckListener and SignupSuccessListener
        // dismiss.
        ListDealer.getUpdateDialog().dismiss();
        Toast.makeText(phoneCheck.dealer, "Erreur d'inscription, veuillez réessayer", Toast.LENGTH_LONG).show();
    }
}
