/*
 * Handles a tap in RechargeFragment's network dialog. For positions 0 to 2 it starts
 * AbonnementUnite for "moi" or Dedier_forfait_agent for "autre", passes the lowercased network
 * name and the type "unite", and then dismisses the dialog. Any other position or tag does
 * nothing. recipient must be non-null, since equals is called on it.
 */
package c.a.recharge;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.agent.Dedier_forfait_agent;
import cd.cabinevirtuelle.consommateurs.AbonnementUnite;

public class NetworkSelectListener implements DialogInterface.OnClickListener {
    public final RechargeFragment fragment;
    public final String recipient;

    public NetworkSelectListener(RechargeFragment fragment, String recipient) {
        this.fragment = fragment;
        this.recipient = recipient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
            case 1:
            case 2 :
                // "moi" orders units for the user's own number; "autre" first asks for the number.
                if (recipient.equals("moi") || recipient.equals("autre")) {
                    Intent intent = new Intent(fragment.getActivity(), recipient.equals("moi") ? AbonnementUnite.class : Dedier_forfait_agent.class);
                    // which indexes the same networks array the dialog shows. For example,
                    // position 1 gives "Orange", sent as "orange".
                    intent.putExtra("operateur", fragment.getNetworks()[which].toLowerCase());
                    intent.putExtra("type", "unite");
                    fragment.startActivity(intent);
                    dialog.dismiss();
                }
                break;
        }
    }
}
