package app.agent.client;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.DetailClient;

/**
 * Opens DetailClient for the tapped row. The position is fixed when the row is bound.
 */
public class ClientClickListener implements View.OnClickListener {
    public final ClientsAdapter adapter;
    public final int position;

    public ClientClickListener(ClientsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailClient.class);
        // Concatenating with "" passes the id as text, whatever type getId returns.
        intent.putExtra("id_client", adapter.clients.get(position).getId()+"");
        adapter.context.startActivity(intent);
    }
}
