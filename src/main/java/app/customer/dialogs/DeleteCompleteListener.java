package app.customer.dialogs;

import android.widget.Toast;

/**
 * Closes the menu dialog and the shared progress dialog, then reports the deletion. The task
 * argument is never read.
 */
public class DeleteCompleteListener implements d.e.a.a.k.c_2<Void> {

    public final UserQueryListener owner;

    public DeleteCompleteListener(UserQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(d.e.a.a.k.h_2<Void> task) {
        owner.dialog.dismiss();
        UserAdapter.getProgressDialog().dismiss();
        Toast.makeText(owner.owner.owner.adapter.context, "Suppression effectuée.", Toast.LENGTH_SHORT).show();
    }
}
