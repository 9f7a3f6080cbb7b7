package app.action;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.AddClient;
import cd.cabinevirtuelle.admin.Tab_Menu;

public class AddClientClickListener implements View.OnClickListener{
    public final Tab_Menu menu;

    public AddClientClickListener(Tab_Menu menu) {
        this.menu = menu;
    }

    // Click listener for the add client button
    @Override
    public void onClick(View v) {
        // Create a new intent to open the AddClient activity
        menu.startActivity(new Intent(menu.getApplicationContext(), AddClient.class));
    }
}
