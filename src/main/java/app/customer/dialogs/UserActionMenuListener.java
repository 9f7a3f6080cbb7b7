/*
 * Carries out the choice made in the user long-press menu, indexed as in UserAdapter.menuItems.
 * Choice 2 starts the Firestore delete chain: a query by phone, then UserQueryListener, then
 * DeleteCompleteListener. Choice 3 copies the user into a local client marked "actif". Choice 4
 * shows an activation code built from the user's imei, with share and cancel buttons.
 */
package app.customer.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.agent.client.ShareCodeListener;

import cd.cabinevirtuelle.models.CommonMethode;

import com.google.firebase.firestore.FirebaseFirestore;

public class UserActionMenuListener implements DialogInterface.OnClickListener {

    public final UserLongClickListener owner;

    public UserActionMenuListener(UserLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        switch(i) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // A long press needs a row view, so onCreateViewHolder has already run and
                // getDatabase returns an instance rather than null.
                final FirebaseFirestore db = UserAdapter.getDatabase(owner.adapter);

                // The menu dialog goes to UserQueryListener, which dismisses it again when the
                // query finishes. The dismiss below runs first, because the query completes
                // asynchronously.
                db.collection("users").whereEqualTo("phone_number", owner.adapter.users.get(owner.position).getPhone_number()).get().addOnCompleteListener(new UserQueryListener(this, dialog));

                dialog.dismiss();
                break;
            case 3:
                UserAdapter.callCreateClient(
                        owner.adapter,
                        owner.adapter.context,
                        owner.adapter.users.get(owner.position).getNom_complet(),
                        owner.adapter.users.get(owner.position).getPhone_number(),
                        owner.adapter.users.get(owner.position).getType_compte(),
                        owner.adapter.users.get(owner.position).getType_abonnement(),
                        "actif",
                        owner.adapter.users.get(owner.position).getDealer()
                    );
                break;
            case 4:
                String code = CommonMethode.createCode(owner.adapter.context, owner.adapter.users.get(owner.position).getImei());

               AlertDialog backendDialog = new AlertDialog.Builder(owner.adapter.context)
                        .setMessage("Le code d'activation est: " + code)
                        .setPositiveButton("Partager", new ShareCodeListener(this, code))
                        .setCancelable(true)
                        .setNegativeButton("Annuler", new DismissDialogListener(this)).create();

                backendDialog.show();

                break;
        }
    }
}
