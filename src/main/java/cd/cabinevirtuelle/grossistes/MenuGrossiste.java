/*
 * Builds the wholesaler home screen from the same drawer_menu layout as the consumer screen.
 * onCreate looks up the toolbar, four operator images and the dedicated-plan button, and gives
 * each one a listener built with this activity. The drawer and its toggle are tied to the toolbar,
 * the drawer header's user text is set, and drawer choices come back to onNavigationItemSelected,
 * which opens history, profile, activation or the PIN screen. callShowChoiceDialog exposes
 * showChoiceDialog, which sends the picked entry to an OperatorSelectListener. The toolbar's
 * contact and about entries are handled by CommonMethode.
 */
package cd.cabinevirtuelle.grossistes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import c.a.wholesale.AirtelClickListener;
import c.a.wholesale.VodacomClickListener;
import c.a.wholesale.OrangeClickListener;
import c.a.wholesale.AfricellClickListener;
import c.a.wholesale.DedicatedPackageClickListener;
import c.a.wholesale.OperatorSelectListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Activation;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.google.android.material.navigation.NavigationView;

public class MenuGrossiste extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The public view fields are filled in onCreate and stay null until it runs.
     */
    public Toolbar toolbar;

    public ImageView airtelImage;
    public ImageView vodacomImage;
    public ImageView orangeImage;
    public ImageView africellImage;

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    // Static access to showChoiceDialog.
    public static void callShowChoiceDialog(MenuGrossiste grossiste, Context context, String[] choices, String title) {
        // The dialog is built on the context passed in, while its listener is bound to grossiste.
        grossiste.showChoiceDialog(context, choices, title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Same drawer entries as the customer screen, PIN change included (type 0, request 11).
        int id = item.getItemId();
        // An id that matches no branch opens nothing, but the drawer is still closed and true is
        // returned, so the item shows as selected.
        if (id == R.id.nav_historique) {
            startActivity(new Intent(getApplicationContext(), HistoriqueActivity.class));
        } else if (id == R.id.nav_profil) {
            startActivity(new Intent(getApplicationContext(), Profil.class));
        } else if (id == R.id.nav_activation) {
            startActivity(new Intent(getApplicationContext(), Activation.class));
        } else if (id == R.id.nav_code_pin) {
            // Requests PIN setup with ENABLE_PINLOCK and REQUEST_CODE_ENABLE, then finishes this
            // activity at once, so this instance is gone when the PIN screen closes.
            startActivityForResult(new Intent(MenuGrossiste.this, CustomPinActivity.class).putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK), CommonMethode.REQUEST_CODE_ENABLE);
            finish();
        }
        // The drawer is looked up again before it is closed on the start edge.
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as MenuConsommateur, so btn_activer and btn_verifier from that
        // layout get no listener here; only btn_dedier is wired.
        setContentView(R.layout.drawer_menu);

        toolbar=(Toolbar) findViewById(R.id.toolbar);
        airtelImage=(ImageView)findViewById(R.id.airtel);
        vodacomImage=(ImageView)findViewById(R.id.vodacom);
        orangeImage=(ImageView)findViewById(R.id.orange);
        africellImage=(ImageView)findViewById(R.id.africell);

        Button buttonPlanDedie = (Button) findViewById(R.id.btn_dedier);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this call
        // must stay below it. Only the subtitle is set here.
        getSupportActionBar().setSubtitle("Grossiste");

        // Each operator image gets its own wholesale listener, constructed with this activity.
        airtelImage.setOnClickListener(new AirtelClickListener(MenuGrossiste.this));
        vodacomImage.setOnClickListener(new VodacomClickListener(MenuGrossiste.this));
        orangeImage.setOnClickListener(new OrangeClickListener(MenuGrossiste.this));
        africellImage.setOnClickListener(new AfricellClickListener(MenuGrossiste.this));

        buttonPlanDedie.setOnClickListener(new DedicatedPackageClickListener(MenuGrossiste.this));

        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        // syncState, called after the toggle is registered, makes the toolbar icon reflect the
        // drawer's current state.
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView=(NavigationView)findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
        View nav_header_view= navigationView.getHeaderView(0);
        TextView users = (TextView)nav_header_view.findViewById(R.id.user);
        // The header's user text is set to this literal; the consumer screen leaves the same view
        // unchanged.
        users.setText("Grossite");
    }

    /**
     * choices must not be null, since its length is read. Each choice goes to an
     * OperatorSelectListener built with the same title.
     */
    public final void showChoiceDialog(Context context, final String[] choices, String title) {

        // setup the alert builder
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        // The checked index is choices.length, one past the last entry: four choices give index 4.
        // The title goes both to the header and to the listener.
        alertDialog.setSingleChoiceItems(choices, choices.length, new OperatorSelectListener(MenuGrossiste.this, title));
        AlertDialog alert = alertDialog.create();

        // create and show the alert dialog
        alert.show();

    }

    /**
     * Creation et affichage du menu de la toolbar
     *
     * @param menu le menu
     * @return <code>true</code> affiche le menu dans la toolbar ,
     * sinon <code>false</code>
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the same menu_tab_activity menu as the consumer screen; returning true makes it
        // visible.
        getMenuInflater().inflate(R.menu.menu_tab_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Contact and about go to CommonMethode with this activity. Every item is still handed to
        // the superclass, and its result is returned.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_contact:
                CommonMethode.ShowContact(MenuGrossiste.this);
                break;
            case R.id.action_about:
                CommonMethode.ShowAbout(MenuGrossiste.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
