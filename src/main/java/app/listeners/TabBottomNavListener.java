/*
 * Routes bottom-navigation taps on Tab_Bottom: the mega and unite items open Tab_Mega or
 * Tab_Unites. Both carry over the Type_abonnement and operateur extras Tab_Bottom was started
 * with.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Tab_Bottom;
import cd.cabinevirtuelle.activities.Tab_Mega;
import cd.cabinevirtuelle.activities.Tab_Unites;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class TabBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    
    public final Tab_Bottom tabBottom;

    public TabBottomNavListener(Tab_Bottom tabBottom) {
        this.tabBottom = tabBottom;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.mega:
                intent = new Intent(tabBottom.getApplicationContext(), Tab_Mega.class);
                break;
            case R.id.unite:
                intent = new Intent(tabBottom.getApplicationContext(), Tab_Unites.class);
                break;
            // Any other item opens nothing but still returns true.
            default:
                return true;
        }
        // The extras are copied after the switch, so both destinations get the same two values.
        intent.putExtra("Type_abonnement", tabBottom.getIntent().getStringExtra("Type_abonnement"));
        intent.putExtra("operateur", tabBottom.getIntent().getStringExtra("operateur"));
        tabBottom.startActivity(intent);
        // Returning true tells the BottomNavigationView to mark the tapped item as selected.
        return true;
    }
}
