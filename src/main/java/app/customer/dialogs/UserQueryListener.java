/*
 * Handles the result of the phone-number query started by the user menu's delete choice. It shows
 * a shared progress dialog. It then either deletes the first matching Firestore document and
 * leaves completion to DeleteCompleteListener, or dismisses the progress at once.
 */
package app.customer.dialogs;

import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

public class UserQueryListener implements OnCompleteListener<QuerySnapshot> {

    public final DialogInterface dialog;
    public final UserActionMenuListener menuListener;

    public UserQueryListener(UserActionMenuListener menuListener, DialogInterface dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // The new dialog is stored in the static field first, because DeleteCompleteListener later
        // dismisses it through getProgressDialog.
        UserAdapter.setProgressDialog(new SweetAlertDialog(menuListener.owner.adapter.context, SweetAlertDialog.PROGRESS_TYPE));
        UserAdapter.getProgressDialog().setTitleText("Suppression encours");
        UserAdapter.getProgressDialog().show();

        // Delete the first user document matching the query
        if (task.isSuccessful() && task.getResult().size() > 0) {
            // getResult is reached only after isSuccessful has passed, since && stops at the first
            // false.
            UserAdapter.getDatabase(menuListener.owner.adapter).collection("users").document(task.getResult().getDocuments().get(0).getId()).delete().addOnCompleteListener(new DeleteCompleteListener(this));
        } else {
            // No matching document, or the query failed: nothing to delete.
            UserAdapter.getProgressDialog().dismiss();
        }

    }
}
