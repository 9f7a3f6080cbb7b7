/*
 * Opens the SendCreditCustomer screen on a tap. The intent is built from the application context
 * and launched through the Tab_customer activity.
 */
package app.customer.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;
import cd.cabinevirtuelle.admin.customers.Tab_customer;

public class SendCreditOpenListener implements View.OnClickListener {

    public final Tab_customer customerTab;

    public SendCreditOpenListener(Tab_customer customerTab) {
        this.customerTab = customerTab;
    }

    @Override
    public void onClick(View v) {
        customerTab.startActivity(new Intent(customerTab.getApplicationContext(), SendCreditCustomer.class));
    }
}
