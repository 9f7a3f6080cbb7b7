/*
 * Click listener that opens RechargeFragment's network dialog with the recipient tag "autre", so a
 * chosen network leads to Dedier_forfait_agent.
 */
package c.a.recharge;

import android.view.View;

public class AnotherNumberClickListener implements View.OnClickListener {
    public final RechargeFragment fragment;

    public AnotherNumberClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RechargeFragment.openNetworkDialog(fragment, fragment.getNetworks(), "autre");
    }
}
