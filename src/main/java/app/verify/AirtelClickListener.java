/*
 * Click listener that opens MenuVerify's operator dialog with the CommonString.types choices for
 * "Airtel", passing the menu as both context arguments.
 */
package app.verify;

import android.view.View;

import cd.cabinevirtuelle.models.CommonString;
import cd.cabinevirtuelle.verify.MenuVerify;

public class AirtelClickListener implements View.OnClickListener {

    public final MenuVerify menu;

    public AirtelClickListener(MenuVerify menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        MenuVerify.showOperatorDialog(this.menu, this.menu, CommonString.types, "Airtel");
    }
}
