/*
 * Shows the client action menu on a long press. The menu is a single-choice dialog built from the
 * adapter's menuItems, and ClientMenuListener handles the chosen index.
 */
package app.agent.client;

import android.app.AlertDialog;
import android.view.View;

public class ClientLongClickListener implements View.OnLongClickListener {
    public final ClientsAdapter adapter;
    public final int position;

    public ClientLongClickListener(ClientsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        // The checked index is the item count, one past the last index (5 for the five items).
        alertDialog.setSingleChoiceItems(adapter.getMenuItems(), adapter.getMenuItems().length, new ClientMenuListener(this)).create().show();
        // Returning true consumes the long press, so the tap does not fire too.
        return true;
    }
}
