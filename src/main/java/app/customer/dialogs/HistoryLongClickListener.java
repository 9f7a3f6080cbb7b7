/*
 * On a long press of a history row, it opens a single-choice dialog of the adapter's menu items.
 * It passes itself to HistoryMenuClickListener so the choice handler can reach both the adapter
 * and the row position.
 */
package app.customer.dialogs;

import android.app.AlertDialog;
import android.view.View;

public class HistoryLongClickListener implements View.OnLongClickListener {

    public final HistoryAdapter adapter;
    public final int position;

    public HistoryLongClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // The preselected index equals the item count, 2, which matches neither item 0 nor item 1.
        AlertDialog alertOptions = builder.setSingleChoiceItems(adapter.getMenuItems(), adapter.getMenuItems().length, new HistoryMenuClickListener(this)).create();
        alertOptions.show();
        // Returning true consumes the long press, so the tap does not fire too.
        return true;
    }
}
