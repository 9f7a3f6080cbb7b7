/*
 * Opens the AddClient screen on click, launching it through the Tab_Menu activity given at
 * construction, with an intent built from the application context.
 */
package app.action;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.AddClient;
import cd.cabinevirtuelle.admin.Tab_Menu;

public class AddClientButtonListener implements View.OnClickListener{
    public final Tab_Menu menu;

    public AddClientButtonListener(Tab_Menu tabMenu) {
        this.menu = tabMenu;
    }

    @Override
    public void onClick(View view) {
        menu.startActivity(new Intent(menu.getApplicationContext(), AddClient.class));
    }
}
