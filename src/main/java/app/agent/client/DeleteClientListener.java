/*
 * Handles the result of the phone_number query started from the delete menu item. It shows a
 * progress dialog, stored statically in ClientsAdapter. If the query found any document, it
 * deletes the first match by id and passes control to DeleteCompleteListener, which closes the
 * dialog. Otherwise it closes the dialog itself.
 */
package app.agent.client;

import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

public class DeleteClientListener implements OnCompleteListener<QuerySnapshot> {
        public final ClientMenuListener menuListener;
        public final DialogInterface dialog;

        public DeleteClientListener(ClientMenuListener menuListener, DialogInterface dialog) {
            this.menuListener = menuListener;
            this.dialog = dialog;
        }
        
        @Override
        public void onComplete(Task<QuerySnapshot> task) {
            // The dialog is stored statically so that DeleteCompleteListener, which only holds
            // this listener, can dismiss it later.
            ClientsAdapter.setProgressDialog(new SweetAlertDialog(menuListener.parent.adapter.context, SweetAlertDialog.PROGRESS_TYPE));
            SweetAlertDialog progressDialog = ClientsAdapter.getProgressDialog();
            progressDialog.setTitleText("Suppression encours");
            progressDialog.show();
            // Delete only the first matching document
            if (task.isSuccessful() && task.getResult().size() > 0)
            {
                // Only document 0 is deleted. Any other users document with the same phone number
                // stays.
                ClientsAdapter.getDatabase(menuListener.parent.adapter).collection("users").document(task.getResult().getDocuments().get(0).getId()).delete().addOnCompleteListener(new DeleteCompleteListener(this));
            }
            else {
                // No matching document, or the query failed: nothing to delete.
                progressDialog.dismiss();
            }
        }
    }
