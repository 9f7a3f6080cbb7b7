/*
 * Opens DetailClient for the client at the position captured when the row was bound. It passes the
 * client's id as the string extra id_client, in the same form that ClientActionMenuListener's
 * "Afficher" choice uses.
 */
package app.customer.dialogs;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.DetailClient;

public class ClientClickListener implements View.OnClickListener {
    public final ClientAdapter adapter;
    public final int position;

    public ClientClickListener(ClientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailClient.class);

        intent.putExtra("id_client", "" + adapter.clients.get(position).getId_client());

        adapter.context.startActivity(intent);
    }
}
