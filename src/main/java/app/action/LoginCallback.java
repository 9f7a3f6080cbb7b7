package app.action;

import android.content.Intent;
import android.widget.Toast;

import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.models.CommonMethode;

public class LoginCallback implements d.e.a.a.k.c_2<d.e.d.b.c_2> {

    public final Tab_Menu menu;

    public LoginCallback(Tab_Menu tabMenu) {
        menu = tabMenu;
    }

    @Override
    public void onComplete(d.e.a.a.k.h_2<d.e.d.b.c_2> task) {
        if (task.e()) {
            Toast.makeText(menu, "Connected", Toast.LENGTH_SHORT).show();
            Intent main = new Intent(menu.getApplicationContext(), Tab_Menu.class);
            menu.startActivity(main);
            menu.finish();
        } else {
            CommonMethode.showMessage(menu, "Erreur, r\u00e9essayez plus tard", "error");
        }
    }
}
