/*
 * Launches AddClient on a tap. The intent's target is built against the application context, and
 * the tab activity's own startActivity starts it.
 */
package app.customer.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.AddClient;
import cd.cabinevirtuelle.admin.customers.Tab_customer;

public class AddClientListener implements View.OnClickListener {

    public final Tab_customer customerTab;

    public AddClientListener(Tab_customer customerTab) {
        this.customerTab = customerTab;
    }

    @Override
    public void onClick(View v) {
        customerTab.startActivity(new Intent(customerTab.getApplicationContext(), AddClient.class));
    }
}
