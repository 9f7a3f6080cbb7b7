package app.customer.dialogs;

import android.view.View;

/**
 * Click handler with an empty body, so clicks are accepted and ignored.
 */
public class NoOpClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;

    public NoOpClickListener(HistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
