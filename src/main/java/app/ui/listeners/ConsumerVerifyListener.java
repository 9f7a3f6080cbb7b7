/*
 * Each click starts the MenuVerify activity, building the Intent from the held MenuConsommateur's
 * application context and adding no extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.verify.MenuVerify;

public class ConsumerVerifyListener implements View.OnClickListener {

	public final MenuConsommateur menu;

	public ConsumerVerifyListener(final MenuConsommateur menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View view) {
		menu.startActivity(new Intent(menu.getApplicationContext(), MenuVerify.class));
	}

}
