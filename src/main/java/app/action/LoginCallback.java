/*
 * Handles the end of a Firebase sign-in task. On success it confirms with a toast, starts a fresh
 * Tab_Menu and finishes the current one. On failure it shows an error message through
 * CommonMethode.
 */
package app.action;

import android.content.Intent;
import android.widget.Toast;

import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.models.CommonMethode;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class LoginCallback implements OnCompleteListener<AuthResult> {

    public final Tab_Menu menu;

    public LoginCallback(Tab_Menu tabMenu) {
        menu = tabMenu;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Toast.makeText(menu, "Connected", Toast.LENGTH_SHORT).show();
            Intent main = new Intent(menu.getApplicationContext(), Tab_Menu.class);
            menu.startActivity(main);
            // Finishing the calling activity removes it from the back stack, so Back does not
            // return to it.
            menu.finish();
        } else {
            CommonMethode.showMessage(menu, "Erreur, r\u00e9essayez plus tard", "error");
        }
    }
}
