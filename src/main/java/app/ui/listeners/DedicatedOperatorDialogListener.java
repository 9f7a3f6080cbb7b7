/*
 * Handles a pick in a list dialog tied to a MenuDedier and opens DedierUnite for item 0 or
 * DedierMega for item 1. Each Intent carries the lower-case operator under "operateur", the
 * matching "type" of "unite" or "mega", and the phone number read from the menu through
 * MenuDedier.phoneNumberOf. Only airtel, vodacom, orange and africell start anything; other names,
 * and any item index other than 0 or 1, leave the click without effect.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.consommateurs.DedierMega;
import cd.cabinevirtuelle.consommateurs.DedierUnite;
import cd.cabinevirtuelle.consommateurs.MenuDedier;

public class DedicatedOperatorDialogListener implements DialogInterface.OnClickListener {

	public final MenuDedier menu;
	public final String operator;

	public DedicatedOperatorDialogListener(final MenuDedier menu, final String operator) {
		this.menu = menu;
		// Stored as given, unlike the consumer listener, but every check in onClick lower-cases
		// it, so "Orange" and "orange" both reach the orange branch. A null operator is accepted
		// here but throws on the first check in onClick.
		this.operator = operator;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int itemSelected) {
		Intent intent;

		// Only two items are handled; an index of 2 or more falls out of the switch and nothing is
		// started.
		switch (itemSelected) {
			case 0: {
				if (operator.toLowerCase().equals("airtel")) {
					intent = new Intent(menu.getApplicationContext(), DedierUnite.class);
					intent.putExtra("operateur", "airtel");
					intent.putExtra("type", "unite");
					// phoneNumberOf is called when the item is chosen, not when this listener is
					// built. Each launch therefore takes the menu's value at that moment.
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("vodacom")) {
					intent = new Intent(menu.getApplicationContext(), DedierUnite.class);
					intent.putExtra("operateur", "vodacom");
					intent.putExtra("type", "unite");
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("orange")) {
					intent = new Intent(menu.getApplicationContext(), DedierUnite.class);
					intent.putExtra("operateur", "orange");
					intent.putExtra("type", "unite");
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("africell")) {
					intent = new Intent(menu.getApplicationContext(), DedierUnite.class);
					intent.putExtra("operateur", "africell");
					intent.putExtra("type", "unite");
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				}
				break;
			}
			case 1: {
				if (operator.toLowerCase().equals("airtel")) {
					// Item 1 mirrors item 0, with DedierMega as the target and "mega" as the type,
					// and it sends the same phoneNumber extra.
					intent = new Intent(menu.getApplicationContext(), DedierMega.class);
					intent.putExtra("operateur", "airtel");
					intent.putExtra("type", "mega");
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("vodacom")) {
					intent = new Intent(menu.getApplicationContext(), DedierMega.class);
					intent.putExtra("operateur", "vodacom");
					intent.putExtra("type", "mega");
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("orange")) {
					intent = new Intent(menu.getApplicationContext(), DedierMega.class);
					intent.putExtra("operateur", "orange");
					intent.putExtra("type", "mega");
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("africell")) {
					intent = new Intent(menu.getApplicationContext(), DedierMega.class);
					intent.putExtra("operateur", "africell");
					intent.putExtra("type", "mega");
					intent.putExtra("phoneNumber", MenuDedier.phoneNumberOf(menu));
					menu.startActivity(intent);
				}
				break;
			}
		}
	}

}
