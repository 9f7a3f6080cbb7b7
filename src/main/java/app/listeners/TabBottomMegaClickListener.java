/*
 * Opens Tab_Mega from the Tab_Bottom screen and forwards the Type_abonnement and operateur extras
 * that Tab_Bottom received. The next screen therefore sees the same subscription type and
 * operator.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.Tab_Bottom;
import cd.cabinevirtuelle.activities.Tab_Mega;

public class TabBottomMegaClickListener implements View.OnClickListener {
    
    public final Tab_Bottom tabBottom;

    public TabBottomMegaClickListener(Tab_Bottom tabBottom) {
        this.tabBottom = tabBottom;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the application context, but startActivity is called on the
        // activity, so no new-task flag is needed.
        Intent i_mega = new Intent(tabBottom.getApplicationContext(), Tab_Mega.class);
        // A missing extra is forwarded as null.
        i_mega.putExtra("Type_abonnement", tabBottom.getIntent().getStringExtra("Type_abonnement"));
        i_mega.putExtra("operateur", tabBottom.getIntent().getStringExtra("operateur"));

        tabBottom.startActivity(i_mega);
    }
}
