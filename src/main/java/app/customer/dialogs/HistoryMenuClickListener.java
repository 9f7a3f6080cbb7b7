/*
 * Handles a choice in the history row dialog. It reaches the adapter and row position through the
 * long-click listener that created it.
 */
package app.customer.dialogs;

import android.content.DialogInterface;

public class HistoryMenuClickListener implements DialogInterface.OnClickListener {

    public final HistoryLongClickListener owner;

    public HistoryMenuClickListener(HistoryLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Item 0 triggers no action; it only closes the dialog.
            case 0:
                break;
            case 1:
                HistoryAdapter adapter = owner.adapter;
                // The request at the captured position is looked up in the adapter's current list,
                // and its id is passed to the deletion.
                HistoryAdapter.deleteRequest(adapter, adapter.requests.get(owner.position).getId_request());
                break;
            default:
                // Other items leave the dialog open
                return;
        }
        // This is reached only after item 0 or item 1, so both close the dialog once handled.
        dialogInterface.dismiss();
    }
}
