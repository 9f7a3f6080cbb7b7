/*
 * Handles a tap in a history row's option dialog: index 1 deletes the tapped request, index 0 only
 * closes the dialog, and any other value leaves the dialog open.
 */
package app.listeners;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final HistoryItemClickListener historyItem;

    public DeleteConfirmListener(HistoryItemClickListener historyItem) {
        this.historyItem = historyItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is an index into adapter.getOptions(), so 0 is "Afficher" and 1 is "Supprimer".
        switch (which) {
            case 0:
                break;
            case 1:
                // Passes the request's id, not the row position.
                HistoryAdapter.deleteRequest(historyItem.adapter,
                        historyItem.adapter.requests.get(historyItem.position).getId_request());
                break;
            default:
                // Returning here skips dismiss, so the dialog stays open.
                return;
        }
        dialog.dismiss();
    }
}
