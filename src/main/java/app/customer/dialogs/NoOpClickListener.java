/*
 * Click listener whose onClick does nothing. It only keeps the HistoryAdapter it was given.
 */
package app.customer.dialogs;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public NoOpClickListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
