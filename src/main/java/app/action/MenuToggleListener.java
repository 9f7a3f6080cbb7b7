/*
 * Toggles the floating action menu of Tab_Menu on each click. It animates the recharge and
 * add-client buttons in or out, rotates the main button one way or the other, and flips whether
 * they take clicks. The menu's fabMenuOpen flag chooses the branch, so it must match what is on
 * screen.
 */
package app.action;

import android.view.View;

import cd.cabinevirtuelle.admin.Tab_Menu;

public class MenuToggleListener implements View.OnClickListener {

    public final Tab_Menu menu;

    public MenuToggleListener(Tab_Menu tabMenu) {
        this.menu = tabMenu;
    }

    @Override
    public void onClick(View view) {
        if (menu.fabMenuOpen) {
            Tab_Menu.rechargeFab.startAnimation(menu.fabCloseAnimation);
            Tab_Menu.addClientFab.startAnimation(menu.fabCloseAnimation);
            menu.fab.startAnimation(menu.rotateAnimation);
            // Hidden buttons are made unclickable so taps on their area do nothing while the menu
            // is closed.
            Tab_Menu.addClientFab.setClickable(false);
            Tab_Menu.rechargeFab.setClickable(false);
            menu.fabMenuOpen = false;
        } else {
            Tab_Menu.rechargeFab.startAnimation(menu.fabOpenAnimation);
            Tab_Menu.addClientFab.startAnimation(menu.fabOpenAnimation);
            menu.fab.startAnimation(menu.rotateAntiClockwiseAnimation);
            Tab_Menu.addClientFab.setClickable(true);
            Tab_Menu.rechargeFab.setClickable(true);
            menu.fabMenuOpen = true;
        }
    }
}
