/*
 * Builds the consumer home screen from the drawer_menu layout. onCreate looks up the toolbar, four
 * operator images and three plan buttons, and gives each one a listener built with this activity,
 * so what a tap does lives in those listener classes. The drawer and its toggle are tied to the
 * toolbar, and drawer choices come back to onNavigationItemSelected, which opens the history,
 * profile, PIN or activation screen. callShowChoiceDialog lets code holding a MenuConsommateur
 * open showChoiceDialog, whose selection goes to a ConsumerOperatorDialogListener. The toolbar
 * menu's contact and about entries are handled by CommonMethode.
 */
package cd.cabinevirtuelle.consommateurs;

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

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ConsumerVodacomListener;
import app.ui.listeners.ConsumerOrangeListener;
import app.ui.listeners.ConsumerAfricellListener;
import app.ui.listeners.ConsumerDedicatedPlanListener;
import app.ui.listeners.ConsumerUnavailableListener;
import app.ui.listeners.ConsumerVerifyListener;
import app.ui.listeners.ConsumerOperatorDialogListener;
import app.ui.listeners.MenuConsommateurClickListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Activation;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.google.android.material.navigation.NavigationView;

/**
 * Consumer home screen. Each operator image and each plan button gets its own listener, and each
 * listener is handed this activity. Drawer item selections arrive in
 * onNavigationItemSelected(MenuItem).
 */
public class MenuConsommateur extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The view fields are public and only filled in onCreate, so they are null until onCreate has
     * run.
     */
    public Toolbar toolbar;

    public ImageView airtelImage;
    public ImageView vodacomImage;
    public ImageView orangeImage;
    public ImageView africellImage;

    public DrawerLayout drawerLayout;
    /**
     * The toggle is kept as a field so the instance created in onCreate stays attached to the
     * drawer and the toolbar.
     */
    public ActionBarDrawerToggle drawerToggle;

    // Static access to showChoiceDialog.
    public static void callShowChoiceDialog(MenuConsommateur consommateur, Context context, String[] choices, String title) {
        // The dialog is built on the context passed in, while its selection listener is bound to
        // consommateur; both may be the same activity.
        consommateur.showChoiceDialog(context, choices, title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Listener du menu consommateur
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent intent;
        // Each branch matches one drawer entry. An id that matches none starts nothing, but the
        // drawer is still closed and true is still returned.
        int id=item.getItemId();

        if(id==R.id.nav_historique) {
            intent=new Intent(getApplicationContext(), HistoriqueActivity.class);
            startActivity(intent);
        } else if (id==R.id.nav_profil) {
            intent=new Intent(getApplicationContext(), Profil.class);
            startActivity(intent);
        } else if (id==R.id.nav_code_pin) {
            // Starts PIN setup with the lock type ENABLE_PINLOCK and request code
            // REQUEST_CODE_ENABLE, then finishes this activity at once, so this instance is gone
            // by the time the PIN screen closes.
            startActivityForResult(new Intent(MenuConsommateur.this, CustomPinActivity.class).putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK), CommonMethode.REQUEST_CODE_ENABLE);
            finish();
        } else if (id==R.id.nav_activation) {
            intent=new Intent(getApplicationContext(), Activation.class);
            startActivity(intent);
        }
        // The drawer is looked up again before it is closed on the start edge. Returning true
        // makes the NavigationView show the item as selected.
        drawerLayout=findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // drawer_menu supplies every id looked up below; MenuGrossiste uses the same layout.
        setContentView(R.layout.drawer_menu);

        toolbar=(Toolbar) findViewById(R.id.toolbar);
        airtelImage=(ImageView)findViewById(R.id.airtel);
        vodacomImage=(ImageView)findViewById(R.id.vodacom);
        orangeImage=(ImageView)findViewById(R.id.orange);
        africellImage=(ImageView)findViewById(R.id.africell);

        // The three plan buttons are locals, so only the listeners attached below keep them
        // reachable. The activation button gets ConsumerUnavailableListener.
        Button buttonPlanDedie = (Button) findViewById(R.id.btn_dedier);
        Button buttonPlanActivation = (Button) findViewById(R.id.btn_activer);
        Button buttonPlanVerification = (Button) findViewById(R.id.btn_verifier);

        /**
         * Cosntruction de la toolbar
         */
        setSupportActionBar(toolbar);
        // getSupportActionBar() only returns the toolbar after setSupportActionBar has run, so
        // these calls must stay below it.
        getSupportActionBar().setTitle("Cabine Virtuelle");
        getSupportActionBar().setSubtitle("Consommateur");

        // The Airtel image gets MenuConsommateurClickListener, while the other three images get
        // operator-named listeners. Each listener receives this activity.
        airtelImage.setOnClickListener(new MenuConsommateurClickListener(MenuConsommateur.this));
        vodacomImage.setOnClickListener(new ConsumerVodacomListener(MenuConsommateur.this));
        orangeImage.setOnClickListener(new ConsumerOrangeListener(MenuConsommateur.this));
        africellImage.setOnClickListener(new ConsumerAfricellListener(MenuConsommateur.this));

        buttonPlanDedie.setOnClickListener(new ConsumerDedicatedPlanListener(MenuConsommateur.this));
        buttonPlanActivation.setOnClickListener(new ConsumerUnavailableListener(MenuConsommateur.this));
        buttonPlanVerification.setOnClickListener(new ConsumerVerifyListener(MenuConsommateur.this));

        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        // The two string resources describe the open and close actions for accessibility.
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        NavigationView navigationView=(NavigationView)findViewById(R.id.nav_view);
        // Items picked in the navigation view go to this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        View nav_header_view= navigationView.getHeaderView(0);
        TextView user = (TextView)nav_header_view.findViewById(R.id.user);

    }

    /**
     * Shows a dialog titled with title, built from the entries of choices. choices must not
     * be null, since its length is read. Each choice goes to a ConsumerOperatorDialogListener that
     * carries the same title.
     */
    public final void showChoiceDialog(Context context, final String[] choices, String title) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        // The checked index passed is choices.length, one past the last entry: with three choices
        // it is 3, beyond indexes 0 to 2. The title goes both to the dialog header and to the
        // listener.
        alertDialog.setSingleChoiceItems(choices, choices.length, new ConsumerOperatorDialogListener(MenuConsommateur.this, title));
        AlertDialog alert = alertDialog.create();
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

        // Inflates menu_tab_activity into the toolbar; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_tab_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Contact and about are handled by CommonMethode with this activity. Every item, handled
        // or not, is still passed to the superclass, and its result is returned.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_contact:
                CommonMethode.ShowContact(MenuConsommateur.this);
                break;
            case R.id.action_about:
                CommonMethode.ShowAbout(MenuConsommateur.this);
                break;
        }
        return super.onOptionsItemSelected(item);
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
