/*
 * Each click calls MenuConsommateur.callShowChoiceDialog with CommonString.types and the operator
 * "Vodacom", giving the held menu in both of its first two arguments.
 */
package app.ui.listeners;

import android.view.View;

import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.models.CommonString;

public class ConsumerVodacomListener implements View.OnClickListener {

	public final MenuConsommateur menu;

	public ConsumerVodacomListener(final MenuConsommateur menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View view) {
		MenuConsommateur.callShowChoiceDialog(menu, menu, CommonString.types, "Vodacom");
	}

}
