/*
 * Each click starts the Dedier_forfait activity from the held menu's application context; the
 * Intent carries no extras, so the started screen receives no operator or type.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.consommateurs.Dedier_forfait;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;

public class ConsumerDedicatedPlanListener implements View.OnClickListener {

	public final MenuConsommateur menu;

	public ConsumerDedicatedPlanListener(final MenuConsommateur menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View view) {
		menu.startActivity(new Intent(menu.getApplicationContext(), Dedier_forfait.class));
	}

}
