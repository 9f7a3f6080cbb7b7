package app.action;

import android.widget.Toast;

import cd.cabinevirtuelle.admin.Tab_Menu;

import d.b.a.u;

public class ErrorListener implements d.b.a.p.a_2 {

    public final Tab_Menu menu;

    public ErrorListener(Tab_Menu tabMenu) {
        menu = tabMenu;
    }

    @Override
    public void onErrorResponse(u error) {
        Toast.makeText(menu, ""+error.getCause(), Toast.LENGTH_SHORT).show();
    }
}
