/*
 * Click listener that opens RechargeFragment's network dialog with the recipient tag "moi", so a
 * chosen network leads to AbonnementUnite.
 */
package c.a.recharge;

import android.view.View;

public class MyNumberClickListener implements View.OnClickListener {
    public final RechargeFragment fragment;

    public MyNumberClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RechargeFragment.openNetworkDialog(fragment, fragment.getNetworks(), "moi");
    }
}
