package app.customer.dialogs;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Closes the menu dialog and the shared progress dialog, then reports the deletion, or its
 * failure.
 */
public class DeleteCompleteListener implements OnCompleteListener<Void> {

    public final UserQueryListener owner;

    public DeleteCompleteListener(UserQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Void> task) {
        owner.dialog.dismiss();
        UserAdapter.getProgressDialog().dismiss();
        if (!task.isSuccessful()) {
            Toast.makeText(owner.owner.owner.adapter.context, "Erreur de suppression, veuillez réessayer", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(owner.owner.owner.adapter.context, "Suppression effectuée.", Toast.LENGTH_SHORT).show();
    }
}
