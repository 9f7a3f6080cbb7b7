/*
 * Opens the SendCredit screen on click, launching it through the Tab_Menu activity given at
 * construction, with an intent built from the application context.
 */
package app.action;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.SendCredit;
import cd.cabinevirtuelle.admin.Tab_Menu;

public class SendCreditClickListener implements View.OnClickListener {
    public final Tab_Menu menu;

    public SendCreditClickListener(Tab_Menu tabMenu) {
        menu = tabMenu;
    }

    @Override
    public void onClick(View v) {
        menu.startActivity(new Intent(menu.getApplicationContext(), SendCredit.class));
    }
}
