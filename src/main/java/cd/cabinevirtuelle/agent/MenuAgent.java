/*
 * Runs the agent home screen: four operator icons, each with its own click listener that holds
 * this activity, a navigation drawer, and a small options menu. A single-choice dialog is built
 * through showOperatorDialog or showChoices, and taps in it go to OperatorChoiceListener along
 * with the dialog title. The drawer opens the same history, activation, profile and PIN screens as
 * the admin menu. The options menu handles only contact and about.
 */
package cd.cabinevirtuelle.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.agent.ui.AfricellClickListener;
import app.agent.ui.AirtelClickListener;
import app.agent.ui.OperatorChoiceListener;
import app.agent.ui.OrangeClickListener;
import app.agent.ui.VodacomClickListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Activation;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.google.android.material.navigation.NavigationView;

public class MenuAgent extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    /**
     * Filled in onCreate from the drawer_agent layout. Each icon gets its click listener there.
     */
    public ImageView airtelIcon, vodacomIcon, orangeIcon, africellIcon;

    /**
     * Static entry point that forwards to the instance method. The context builds the dialog and
     * may differ from menuAgent, while the choice listener always receives menuAgent.
     */
    public static void showOperatorDialog (MenuAgent menuAgent, Context context, String[] choices,
                                           String displayText) {
        menuAgent.showChoices(context, choices, displayText);
    }

    public final void showChoices (Context context, String[] choices, String displayText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(displayText);

        // The initial checked index is choices.length, one past the last row, so it matches no
        // item. With four choices, index 4 selects none of rows 0 to 3. The listener receives this
        // activity and the same title text.
        builder.setSingleChoiceItems(choices, choices.length, new OperatorChoiceListener(this, displayText));

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_agent);

        toolbar = findViewById(R.id.toolbar);
        airtelIcon = findViewById(R.id.airtel);
        vodacomIcon = findViewById(R.id.vodacom);
        orangeIcon = findViewById(R.id.orange);
        africellIcon = findViewById(R.id.africell);

        setSupportActionBar(toolbar);
        // Title and subtitle are fixed strings, set only after setSupportActionBar makes the
        // toolbar the action bar.
        getSupportActionBar().setTitle("Cabine Virtuelle");
        getSupportActionBar().setSubtitle("Agent");

        // Each operator icon has its own listener class, and every listener holds this activity.
        airtelIcon.setOnClickListener (new AirtelClickListener(this));
        vodacomIcon.setOnClickListener (new VodacomClickListener(this));
        orangeIcon.setOnClickListener (new OrangeClickListener(this));
        africellIcon.setOnClickListener (new AfricellClickListener(this));

        drawerLayout = findViewById(R.id.drawer_layout);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar's drawer icon match whether the drawer starts open or closed.
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener (this);
        View navHeaderView = navigationView.getHeaderView(0);
        TextView user = navHeaderView.findViewById(R.id.user);
    }

    /**
     * Starts the activity for the tapped drawer item. An unknown id starts nothing.
     */
    @Override
    public boolean onNavigationItemSelected (MenuItem item) {
        Intent intent;
        switch (item.getItemId ()) {
            case R.id.nav_historique:
                intent = new Intent(getApplicationContext(), HistoriqueActivity.class);
                startActivity (intent);
                break;
            case R.id.nav_activation:
                intent = new Intent(getApplicationContext(), Activation.class);
                startActivity (intent);
                break;
            case R.id.nav_profil:
                intent = new Intent(getApplicationContext(), Profil.class);
                startActivity (intent);
                break;
            case R.id.nav_code_pin:
                // Opens the PIN screen in enable mode under REQUEST_CODE_ENABLE, then closes this
                // screen, so Back does not return here.
                Intent changePinIntent = new Intent(this, CustomPinActivity.class);
                changePinIntent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
                startActivityForResult(changePinIntent, CommonMethode.REQUEST_CODE_ENABLE);
                finish();
                break;
        }

        // The drawer closes after any selection. Returning true marks the item as selected.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer (Gravity.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tab_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        // Only contact and about are handled here. Every item, handled or not, goes on to super,
        // whose result is returned.
        int id = item.getItemId();

        if (id == R.id.action_contact) {
            CommonMethode.ShowContact(MenuAgent.this);
        }else if (id == R.id.action_about) {
            CommonMethode.ShowAbout(MenuAgent.this);
        }



        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call super.
     */
    @Override
    public void onPause () {
        super.onPause();
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
    }
}
