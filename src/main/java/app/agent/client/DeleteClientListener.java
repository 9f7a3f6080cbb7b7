package app.agent.client;

import android.content.DialogInterface;

import d.e.a.a.k.c_2;
import d.e.a.a.k.h_2;
import d.e.d.f.B;
import d.e.d.f.g_2;
import d.g.a.e_2;

/**
 * Receives the phone-number query result, shows a dialog stored in ClientsAdapter, and deletes the
 * first matching users document.
 */
public class DeleteClientListener implements c_2<B> {
        public final ClientMenuListener parent;
        public final DialogInterface dialog;

        public DeleteClientListener(ClientMenuListener parent, DialogInterface dialog) {
            this.parent = parent;
            this.dialog = dialog;
        }
        
        @Override
        public void onComplete(h_2<B> task) {
            // Kept in the static field so DeleteCompleteListener can close this same dialog later.
            ClientsAdapter.setProgressDialog(new e_2(parent.parent.adapter.context, 5));
            e_2 reloadingItems = ClientsAdapter.getProgressDialog();
            reloadingItems.d("Suppression encours");
            reloadingItems.show();
            // Delete only the first matching document
            if (task.b().size() > 0)
            {
                ClientsAdapter.getDatabase(parent.parent.adapter).a("users").a("" + ((g_2) task.b().e().get(0)).a()).a().a(new DeleteCompleteListener(this));
            }
        }
    }
