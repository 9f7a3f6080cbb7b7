/*
 * Runs the action chosen in the long-press menu for one client row. It reads the row's Users
 * fields through the parent long-click listener's adapter and position. Delete goes through a
 * Firestore query, then DeleteClientListener. Convert goes through ClientsAdapter into
 * ConvertClientTask. Generate shows a code dialog whose buttons are handled by ShareCodeListener
 * and DismissDialogListener.
 */
package app.agent.client;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cd.cabinevirtuelle.models.CommonMethode;

public class ClientMenuListener implements DialogInterface.OnClickListener {
    public final ClientLongClickListener parent;

    public ClientMenuListener(ClientLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indices follow ClientsAdapter.menuItems: 0 "Afficher", 1 "Modifier", 2 "Supprimer", 3
        // "Convertir en client", 4 "Generer le code"; 0 and 1 do nothing.
        switch(which){
            case 0:
            case 1:
                break;
            case 2:
                // The document to delete is found by phone_number, not by id. The menu closes at
                // once while the query runs asynchronously.
                ClientsAdapter.getDatabase(parent.adapter).collection("users").whereEqualTo("phone_number", parent.adapter.clients.get(parent.position).getPhone_number()).get().addOnCompleteListener(new DeleteClientListener(this, dialog));
                dialog.dismiss();
                break;
            case 3:
                String username = parent.adapter.clients.get(parent.position).getNom_complet();
                String phoneNumber = parent.adapter.clients.get(parent.position).getPhone_number();
                String typeCompte = parent.adapter.clients.get(parent.position).getType_compte();
                String typeAbonnement = parent.adapter.clients.get(parent.position).getType_abonnement();
                // A converted client is always stored with the state "actif", whatever the Users
                // record holds.
                String etat = "actif";
                String dealer = parent.adapter.clients.get(parent.position).getDealer();
                ClientsAdapter.callCreateClient(parent.adapter, parent.adapter.context, username, phoneNumber, typeCompte, typeAbonnement,etat,dealer);
                break;
            case 4:
                // The activation code is derived from the row's IMEI by CommonMethode.createCode.
                String code = CommonMethode.createCode(parent.adapter.context, parent.adapter.clients.get(parent.position).getImei());

                AlertDialog.Builder builder = new AlertDialog.Builder(parent.adapter.context);
                // "Partager" hands the code to ShareCodeListener, and "Annuler" only closes this
                // dialog.
                builder.setMessage("Le code d'activation est: "+ code)
                        .setPositiveButton("Partager", new ShareCodeListener(this, code))
                        .setCancelable(true)
                        .setNegativeButton("Annuler", new DismissDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }
}
