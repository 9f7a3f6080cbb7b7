/*
 * Shares an activation code as plain text through the system chooser. There are two constructors,
 * for the agent client menu and the admin users menu, and both only fix the code and a Context.
 * onClick builds the share text and starts the chooser from that context.
 */
package app.agent.client;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.customer.dialogs.UserActionMenuListener;

public class ShareCodeListener implements DialogInterface.OnClickListener {
    public final ClientMenuListener menuListener;
    public final String code;
    public final Context context;

    public ShareCodeListener(ClientMenuListener menuListener, String code) {
        this.menuListener = menuListener;
        this.code = code;
        // The context is read once, at construction, from the parent menu's adapter.
        this.context = menuListener.parent.adapter.context;
    }

    /**
     * The same share for the users tab of the admin home, started from the UserAdapter's context.
     */
    public ShareCodeListener(UserActionMenuListener userMenuListener, String code) {
        // No ClientMenuListener exists on this path, so menuListener is null. onClick relies only
        // on code and context.
        this.menuListener = null;
        this.code = code;
        this.context = userMenuListener.owner.adapter.context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "Cabine Virtuelle - code activation: " + code;
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick the target app for the ACTION_SEND intent each time.
        Intent shareIntent = Intent.createChooser(sendIntent, "Partagez  avec");
        // The intent is started from the adapter's stored context.
        context.startActivity(shareIntent);
    }
}
