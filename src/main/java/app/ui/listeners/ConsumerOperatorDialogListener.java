/*
 * Handles a pick in a list dialog and opens the matching screen with the operator written into the
 * Intent. Item 0 opens AbonnementUnite and item 1 opens AbonnementMega, each with a lower-case
 * "operateur" extra and a "type" of "unite" or "mega". Item 2 opens Tab_Bottom with a fixed daily
 * bundle. Only airtel, vodacom, orange and africell are recognised; any other operator name, or an
 * item index outside 0 to 2, starts nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.activities.Tab_Bottom;
import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.consommateurs.AbonnementUnite;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;

public class ConsumerOperatorDialogListener implements DialogInterface.OnClickListener {

	public final MenuConsommateur menu;
	public final String operator;

	public ConsumerOperatorDialogListener(final MenuConsommateur menu, final String operator) {
		this.menu = menu;
		// Lower-casing once here lets "Airtel" from a caller match the lower-case checks below;
		// the further toLowerCase calls in onClick do not change the result. A null operator
		// throws here, at construction.
		this.operator = operator.toLowerCase();
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int itemSelected) {
		Intent intent;

		// itemSelected is the index of the tapped entry, so it must line up with the order of the
		// items the dialog shows, or the wrong screen opens.
		switch (itemSelected) {
			case 0: {
				if (operator.toLowerCase().equals("airtel")) {
					intent = new Intent(menu.getApplicationContext(), AbonnementUnite.class);
					intent.putExtra("operateur", "airtel");
					// Extras travel with the Intent under "operateur" and "type". In this branch
					// the operator value is lower case, while item 2 sends it capitalised, so any
					// receiver comparing the text sees both forms.
					intent.putExtra("type", "unite");
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("vodacom")) {
					intent = new Intent(menu.getApplicationContext(), AbonnementUnite.class);
					intent.putExtra("operateur", "vodacom");
					intent.putExtra("type", "unite");
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("orange")) {
					intent = new Intent(menu.getApplicationContext(), AbonnementUnite.class);
					intent.putExtra("operateur", "orange");
					intent.putExtra("type", "unite");
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("africell")) {
					intent = new Intent(menu.getApplicationContext(), AbonnementUnite.class);
					intent.putExtra("operateur", "africell");
					intent.putExtra("type", "unite");
					menu.startActivity(intent);
				}
				break;
			}
			case 1: {
				if (operator.toLowerCase().equals("airtel")) {
					// Mirrors item 0, with AbonnementMega as the target and "mega" as the type.
					intent = new Intent(menu.getApplicationContext(), AbonnementMega.class);
					intent.putExtra("operateur", "airtel");
					intent.putExtra("type", "mega");
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("vodacom")) {
					intent = new Intent(menu.getApplicationContext(), AbonnementMega.class);
					intent.putExtra("operateur", "vodacom");
					intent.putExtra("type", "mega");
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("orange")) {
					intent = new Intent(menu.getApplicationContext(), AbonnementMega.class);
					intent.putExtra("operateur", "orange");
					intent.putExtra("type", "mega");
					menu.startActivity(intent);
				} else if (operator.toLowerCase().equals("africell")) {
					intent = new Intent(menu.getApplicationContext(), AbonnementMega.class);
					intent.putExtra("operateur", "africell");
					intent.putExtra("type", "mega");
					menu.startActivity(intent);
				}
				break;
			}
			case 2: {
				// The operator is stored lower-cased, so "Airtel" matches here as in items 0 and 1.
				if (operator.equals("airtel")) {
					intent = new Intent(menu.getApplicationContext(), Tab_Bottom.class);
					// The extra keys are the ones Tab_Bottom reads.
					intent.putExtra("operateur", "Airtel");
					// Every operator gets the same figures in this branch: 2000 units and 500 mega
					// for a "prix" of "10000". "prix_mega" is given as "1500 FC" with a currency
					// suffix, while "prix" has none.
					intent.putExtra("Type_abonnement", "Journalier");
					intent.putExtra("qte_unite", "2000");
					intent.putExtra("qte_mega", "500");
					intent.putExtra("prix", "10000");
					intent.putExtra("prix_mega", "1500 FC");
					menu.startActivity(intent);
				} else if (operator.equals("vodacom")) {
					intent = new Intent(menu.getApplicationContext(), Tab_Bottom.class);
					intent.putExtra("operateur", "Vodacom");
					intent.putExtra("Type_abonnement", "Journalier");
					intent.putExtra("qte_unite", "2000");
					intent.putExtra("qte_mega", "500");
					intent.putExtra("prix", "10000");
					intent.putExtra("prix_mega", "1500 FC");
					menu.startActivity(intent);
				} else if (operator.equals("orange")) {
					intent = new Intent(menu.getApplicationContext(), Tab_Bottom.class);
					intent.putExtra("operateur", "Orange");
					intent.putExtra("Type_abonnement", "Journalier");
					intent.putExtra("qte_unite", "2000");
					intent.putExtra("qte_mega", "500");
					intent.putExtra("prix", "10000");
					intent.putExtra("prix_mega", "1500 FC");
					menu.startActivity(intent);
				} else if (operator.equals("africell")) {
					intent = new Intent(menu.getApplicationContext(), Tab_Bottom.class);
					intent.putExtra("operateur", "Africell");
					intent.putExtra("Type_abonnement", "Journalier");
					intent.putExtra("qte_unite", "2000");
					intent.putExtra("qte_mega", "500");
					intent.putExtra("prix", "10000");
					intent.putExtra("prix_mega", "1500 FC");
					menu.startActivity(intent);
				}
				break;
			}
		}
	}

}
