/*
 * Opens the user action menu on a long press. It hands itself to UserActionMenuListener so a
 * chosen action can find the adapter and this row's position.
 */
package app.customer.dialogs;

import android.app.AlertDialog;
import android.view.View;

public class UserLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final UserAdapter adapter;

    public UserLongClickListener(UserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // As in the client menu, the checked index is one past the last label.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context)
                .setSingleChoiceItems(adapter.getMenuItems(), adapter.getMenuItems().length, new UserActionMenuListener(this));

        AlertDialog dialog = builder.create();

        dialog.show();

        // Returning true consumes the long press, so the click listener does not fire too.
        return true;
    }
}
