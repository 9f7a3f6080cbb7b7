package app.customer.dialogs;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.DetailClient;

/**
 * Opens the detail screen for the user at the row position captured at bind time.
 */
public class ClientClickListener2 implements View.OnClickListener {

    public final UserAdapter adapter;
    public final int position;

    public ClientClickListener2(UserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailClient.class);
        // The id is turned into a String with "" +, so the extra is read as a String, not a
        // number.
        intent.putExtra("id_client", "" + adapter.users.get(position).getId());
        adapter.context.startActivity(intent);
    }

}
