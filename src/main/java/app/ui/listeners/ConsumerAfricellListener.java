/*
 * Each click asks MenuConsommateur.callShowChoiceDialog to list CommonString.types for the
 * operator "Africell", passing the held menu as both of its first two arguments.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.models.CommonString;

public class ConsumerAfricellListener implements View.OnClickListener {

	public final MenuConsommateur menu;

	public ConsumerAfricellListener(final MenuConsommateur menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View view) {
		MenuConsommateur.callShowChoiceDialog(menu, menu, CommonString.types, "Africell");
	}

}
