/*
 * Handles a pick from the long-press menu built by ClientLongClickListener. The index which
 * follows the order of ClientAdapter.menuItems: 0 shows the client, 1 edits it, 2 deletes it, and
 * 3 and 4 set its state to "actif" or "inactif". Every branch finds the client through owner's
 * adapter and position, then closes the menu.
 */
package app.customer.dialogs;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.activities.DetailClient;
import cd.cabinevirtuelle.activities.UpdateClient;

public class ClientActionMenuListener implements DialogInterface.OnClickListener {

    public final ClientLongClickListener owner;

    public ClientActionMenuListener(ClientLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case 0:

                Intent detailIntent = new Intent(owner.adapter.context, DetailClient.class);

                // The id goes as a String extra, so 42 becomes "42", and the receiving screen must
                // read id_client as a string.
                detailIntent.putExtra("id_client", "" + owner.adapter.clients.get(owner.position).getId_client());

                owner.adapter.context.startActivity(detailIntent);

                dialog.dismiss();

                break;
            case 1:

                Intent updateIntent = new Intent(owner.adapter.context, UpdateClient.class);

                updateIntent.putExtra("id_client", "" + owner.adapter.clients.get(owner.position).getId_client());

                owner.adapter.context.startActivity(updateIntent);

                dialog.dismiss();
                break;
            case 2:

                // Deletion runs through ClientDeleteTask, and the dialog is dismissed without
                // waiting for it to finish.
                ClientAdapter.removeClient(owner.adapter, owner.adapter.clients.get(owner.position).getId_client());

                dialog.dismiss();
                break;

            case 3:
                owner.adapter.updateClientState(owner.adapter.context, "actif", owner.adapter.clients.get(owner.position).getId_client());
                dialog.dismiss();
                break;

            case 4:
                owner.adapter.updateClientState(owner.adapter.context, "inactif", owner.adapter.clients.get(owner.position).getId_client());
                dialog.dismiss();

                break;
        }
    }
}
