package app.agent.client;

import android.widget.Toast;

import d.e.a.a.k.c_2;
import d.e.a.a.k.h_2;

/**
 * Runs after the delete finishes. It closes the menu dialog and the shared ClientsAdapter dialog,
 * then confirms with a toast.
 */
public class DeleteCompleteListener implements c_2<Void> {
    public final DeleteClientListener deleteListener;

    public DeleteCompleteListener(DeleteClientListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onComplete(h_2<Void> task) {
        deleteListener.dialog.dismiss();
        ClientsAdapter.getProgressDialog().dismiss();
        Toast.makeText(deleteListener.parent.parent.adapter.context, "Suppression effectuée.", Toast.LENGTH_SHORT).show();
    }
}
