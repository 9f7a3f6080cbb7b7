package app.customer.listeners;

import android.view.View;

import cd.cabinevirtuelle.admin.customers.Tab_customer;

/**
 * Toggles the floating action menu. The fabMenuOpen flag serves as the open state: true means the
 * sub-buttons are shown.
 */
public class MenuToggleListener implements View.OnClickListener {

    public final Tab_customer customerTab;

    public MenuToggleListener(Tab_customer customerTab) {
        this.customerTab = customerTab;
    }

    @Override
    public void onClick(View v) {
        // On close, both sub-buttons animate out and stop taking taps; on open they take taps
        // again.
        if(customerTab.fabMenuOpen) {
            Tab_customer.fabRecharge.startAnimation(customerTab.fabCloseAnim);
            Tab_customer.fabAddClient.startAnimation(customerTab.fabCloseAnim);
            customerTab.fabMain.startAnimation(customerTab.rotateAnim);
            Tab_customer.fabAddClient.setClickable(false);
            Tab_customer.fabRecharge.setClickable(false);
            customerTab.fabMenuOpen = false;
        } else {
            Tab_customer.fabRecharge.startAnimation(customerTab.fabOpenAnim);
            Tab_customer.fabAddClient.startAnimation(customerTab.fabOpenAnim);
            customerTab.fabMain.startAnimation(customerTab.rotateAntiClockwiseAnim);
            Tab_customer.fabAddClient.setClickable(true);
            Tab_customer.fabRecharge.setClickable(true);
            customerTab.fabMenuOpen = true;
        }
    }
}
