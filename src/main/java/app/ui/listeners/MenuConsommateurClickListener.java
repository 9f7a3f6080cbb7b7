/*
 * Opens a choice dialog on the MenuConsommateur screen when a view is clicked. It calls the static
 * callShowChoiceDialog with the screen passed twice, the option list CommonString.types and the
 * fixed label "Airtel".
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.models.CommonString;

public class MenuConsommateurClickListener implements View.OnClickListener{
    public final MenuConsommateur consommateur;

    public MenuConsommateurClickListener(MenuConsommateur consommateur) {
        this.consommateur = consommateur;
    }

    @Override
    public void onClick(View v) {
        MenuConsommateur.callShowChoiceDialog(consommateur, consommateur,
                CommonString.types, "Airtel");
    }
}
