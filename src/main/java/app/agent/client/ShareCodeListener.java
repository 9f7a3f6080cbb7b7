package app.agent.client;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Shares the activation code as plain text through the system chooser, started from the adapter's
 * context.
 */
public class ShareCodeListener implements DialogInterface.OnClickListener {
    public final ClientMenuListener parent;
    public final String code;

    public ShareCodeListener(ClientMenuListener parent, String code) {
        this.parent = parent;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "Cabine Virtuelle - code activation: " + code;
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser makes the user pick an app each time, instead of using a remembered default.
        Intent shareIntent = Intent.createChooser(sendIntent, "Partagez  avec");
        parent.parent.adapter.context.startActivity(shareIntent);
    }
}
