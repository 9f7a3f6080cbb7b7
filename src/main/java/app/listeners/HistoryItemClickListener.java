/*
 * Opens a single-choice dialog with the adapter's options when a history row is tapped. It passes
 * itself to DeleteConfirmListener, which reads the adapter and the row position from it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The checked index equals the option count (2), which is past the last item, so no option
        // starts checked.
        new AlertDialog.Builder(adapter.context).setSingleChoiceItems(adapter.getOptions(),
                adapter.getOptions().length, new DeleteConfirmListener(this)).create().show();
    }
}
