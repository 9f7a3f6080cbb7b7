/*
 * Shows a subscription summary built only from the launching Intent's string extras: operator and
 * subscription type go into text views, unit and megabyte quantities into two arc gauges, and the
 * two prices into text views. It then makes the toolbar the action bar and links it to a side
 * drawer. Bottom navigation, gauge taps and the recharge button are handed to listener objects
 * that receive this activity, so they can use its public view fields. Choosing a drawer item only
 * closes the drawer.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TabBottomNavListener;
import app.listeners.TabBottomUnitesClickListener;
import app.listeners.TabBottomMegaClickListener;
import app.listeners.UnitesButtonClickListener;

import cd.cabinevirtuelle.R;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class Tab_Bottom extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    //déclarations des composants de la classe en variable
    public ArcProgress qtUnites,qtMega;
    public Button  update_abonnement, add_abonnement, recharger;
    public DrawerLayout drawerLayout;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public TextView tAbonnement,tOperateur,tDemandUnite,tDemandMega;
    public BottomNavigationView bottomNavigation;

    /**
     * The layout must be inflated first, since every findViewById below searches it. The quantity
     * extras must be decimal integer strings: a missing or non-numeric value makes
     * Integer.parseInt throw, and the activity is not created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_drawer);
        toolbar = findViewById(R.id.toolbar);
        coordinatorLayout = findViewById(R.id.cordinatorLayout);
        tAbonnement =  findViewById(R.id.type_abonnement);
        tOperateur = findViewById(R.id.type_operateur);
        qtUnites = findViewById(R.id.qte_unite);
        qtMega = findViewById(R.id.qte_mega);
        tDemandUnite = findViewById(R.id.argentU);
        tDemandMega = findViewById(R.id.argentM) ;
        recharger = findViewById(R.id.recharger);
        update_abonnement = findViewById(R.id.update_abonnement);
        add_abonnement = findViewById(R.id.add_abonnement);
        tOperateur.setText("Opérateur:  "+getIntent().getStringExtra("operateur"));
        tAbonnement.setText("Abonnement "+getIntent().getStringExtra("Type_abonnement"));
        qtUnites.setProgress(Integer.parseInt(getIntent().getStringExtra("qte_unite")));
        qtMega.setProgress(Integer.parseInt(getIntent().getStringExtra("qte_mega")));
        // Concatenating with an empty string turns a missing "prix" extra into the literal text
        // "null".
        tDemandUnite.setText("" + getIntent().getStringExtra("prix"));
        tDemandMega.setText(getIntent().getStringExtra("prix_mega"));
//      set toolbar as action bar
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay in this order.
        getSupportActionBar().setTitle("CABINE VIRTUELLE");

        //liaison drawerLayout et toolbar
        drawerLayout = findViewById(R.id.drawer_layout);
        // The two string resources give the accessibility descriptions for opening and closing the
        // drawer.
        drawerToggle = new ActionBarDrawerToggle(this,drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(drawerToggle);
        // Brings the toolbar's drawer icon in line with the drawer's current open or closed state.
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer menu taps come back to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
         bottomNavigation = findViewById(R.id.navigation);
         //appel du listener pour le bottom navigation View
         bottomNavigation.setOnNavigationItemSelectedListener(new TabBottomNavListener(this));
         // Each listener gets this activity, so it can reach the public fields filled in above.
         qtUnites.setOnClickListener(new TabBottomUnitesClickListener(this));
        qtMega.setOnClickListener(new TabBottomMegaClickListener(this));
         recharger.setOnClickListener(new UnitesButtonClickListener(this));



    }

    /**
     * Each lifecycle override only forwards to the superclass.
     */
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tab_activity, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // No item is handled here; the superclass decides the result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        drawerLayout = findViewById(R.id.drawer_layout);
        // Closes the drawer attached to the start edge. Returning true marks the tapped item as
        // selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;

    }
}
