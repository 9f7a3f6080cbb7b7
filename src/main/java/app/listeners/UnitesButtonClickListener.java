/*
 * Opens Tab_Unites from the Tab_Bottom screen, passing along the Type_abonnement and operateur
 * extras Tab_Bottom received. It does the same as TabBottomUnitesClickListener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.activities.Tab_Bottom;
import cd.cabinevirtuelle.activities.Tab_Unites;

public class UnitesButtonClickListener implements View.OnClickListener {
    
    public final Tab_Bottom tabBottom;

    public UnitesButtonClickListener(Tab_Bottom tabBottom) {
        this.tabBottom = tabBottom;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the application context and started by the activity.
        Intent intent = new Intent(tabBottom.getApplicationContext(), Tab_Unites.class);
        intent.putExtra("Type_abonnement", tabBottom.getIntent().getStringExtra("Type_abonnement"));
        intent.putExtra("operateur", tabBottom.getIntent().getStringExtra("operateur"));

        tabBottom.startActivity(intent);
    }
}
