/*
 * Each click only shows a short toast on the menu saying the feature is not yet available; it
 * starts nothing and changes no state.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import cd.cabinevirtuelle.consommateurs.MenuConsommateur;

public class ConsumerUnavailableListener implements View.OnClickListener {

	public final MenuConsommateur menu;

	public ConsumerUnavailableListener(final MenuConsommateur menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View view) {
		Toast.makeText(menu, "Cette fonctionnalité n'est pas encore disponible.", Toast.LENGTH_SHORT).show();
	}

}
