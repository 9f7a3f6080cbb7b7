package app.agent.client;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs after the delete finishes. It closes the menu dialog and the shared ClientsAdapter dialog,
 * then confirms with a toast, or reports a failed delete.
 */
public class DeleteCompleteListener implements OnCompleteListener<Void> {
    public final DeleteClientListener deleteListener;

    public DeleteCompleteListener(DeleteClientListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        deleteListener.dialog.dismiss();
        ClientsAdapter.getProgressDialog().dismiss();
        if (!task.isSuccessful()) {
            Toast.makeText(deleteListener.menuListener.parent.adapter.context, "Erreur de suppression, veuillez réessayer", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(deleteListener.menuListener.parent.adapter.context, "Suppression effectuée.", Toast.LENGTH_SHORT).show();
    }
}
