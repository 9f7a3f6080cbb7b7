/*
 * Final step of deleting a user from Firestore: UserQueryListener starts the document delete, and
 * this listener handles its completion. It reaches the toast context through the chain
 * queryListener, menuListener, owner, adapter.
 */
package app.customer.dialogs;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Closes the menu dialog and the shared progress dialog, then reports the deletion, or its
 * failure.
 */
public class DeleteCompleteListener implements OnCompleteListener<Void> {

    public final UserQueryListener queryListener;

    public DeleteCompleteListener(UserQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        queryListener.dialog.dismiss();
        // This is the static progress dialog that UserQueryListener sets and shows just before
        // starting the delete, so it is set by the time this runs.
        UserAdapter.getProgressDialog().dismiss();
        if (!task.isSuccessful()) {
            Toast.makeText(queryListener.menuListener.owner.adapter.context, "Erreur de suppression, veuillez réessayer", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(queryListener.menuListener.owner.adapter.context, "Suppression effectuée.", Toast.LENGTH_SHORT).show();
    }
}
