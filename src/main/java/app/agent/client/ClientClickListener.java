/*
 * Opens a client's details when a row is tapped. It starts a ClientDetailLookupTask with the
 * adapter's context and the phone number of the row it was bound to.
 */
package app.agent.client;

import android.view.View;

import app.customer.dialogs.ClientDetailLookupTask;

public class ClientClickListener implements View.OnClickListener {
    public final ClientsAdapter adapter;
    public final int position;

    public ClientClickListener(ClientsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the row is bound, so the list must not have changed since
        // then.
        new ClientDetailLookupTask(adapter.context, adapter.clients.get(position).getPhone_number()).execute();
    }
}
