/*
 * Each click asks MenuDedier.callShowChoiceDialog to list CommonString.types for "Africell",
 * passing the held MenuDedier as its first and second arguments.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.MenuDedier;
import cd.cabinevirtuelle.models.CommonString;

public class DedicatedAfricellListener implements View.OnClickListener {

	public final MenuDedier menu;

	public DedicatedAfricellListener(final MenuDedier menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View view) {
		MenuDedier.callShowChoiceDialog(menu, menu, CommonString.types, "Africell");
	}

}
