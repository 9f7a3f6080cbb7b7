/*
 * Each click asks MenuDedier.callShowChoiceDialog to list CommonString.types for "Orange", passing
 * the held MenuDedier twice as its leading arguments.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.MenuDedier;
import cd.cabinevirtuelle.models.CommonString;

public class DedicatedOrangeListener implements View.OnClickListener {

	public final MenuDedier menu;

	public DedicatedOrangeListener(final MenuDedier menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View view) {
		MenuDedier.callShowChoiceDialog(menu, menu, CommonString.types, "Orange");
	}

}
