/*
 * Runs the admin screen: a toolbar, a navigation drawer, and a three-tab pager of customers, sales
 * and users fragments, plus a main floating button with two sub-buttons. onCreate must run first,
 * because it fills the public fields (views, animations, Firebase handles) that the click
 * listeners read through the activity instance passed to them. Drawer items open the history,
 * activation, profile and PIN screens. Menu items show contact or about info, restart this screen,
 * switch to the consumer or agent menus, or upload clients through the Firestore handle.
 */
package cd.cabinevirtuelle.admin.customers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.customer.dialogs.ClientsFragment;
import app.customer.dialogs.RequestsFragment;
import app.customer.listeners.AddClientButtonListener;
import app.customer.listeners.AddClientListener;
import app.customer.listeners.MenuToggleListener;
import app.customer.listeners.SendCreditOpenListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Activation;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.agent.MenuAgent;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

public class Tab_customer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Points at the "Push_request" node of the Realtime Database once onCreate has run. This file
     * never reads it.
     */
    public DatabaseReference pushRequestRef;
    public FirebaseFirestore database;
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public FloatingActionButton fabMain;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

      /**
       * Loaded in onCreate from the anim resources. They are public so code holding this activity
       * can animate the floating buttons.
       */
      public Animation rotateAnim, rotateAntiClockwiseAnim, fabOpenAnim, fabCloseAnim;
      /**
       * Static, so the fields are shared by every instance. Each onCreate overwrites them with the
       * buttons of the newest screen.
       */
      public static FloatingActionButton fabRecharge, fabAddClient;

    public LockManager lockManager;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FirebaseAuth auth;
    /**
     * Starts false, and this file never changes it.
     */
    public boolean fabMenuOpen = false;



    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_admin);

        toolbar = findViewById(R.id.toolbar);
        fabMain = findViewById(R.id.fab);
        setSupportActionBar(toolbar);

        lockManager = new LockManager<>();
        // Built on the support fragment manager here, then attached to the pager below. The pager
        // asks it for both the fragments and the tab titles.
        pagerAdapter = new Tab_customer.TabPagerAdapter(getSupportFragmentManager());

        auth = FirebaseAuth.getInstance();
        pushRequestRef = FirebaseDatabase.getInstance().getReference("Push_request");

        database = FirebaseFirestore.getInstance();

        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorHeight(4);
        // Creates one tab per adapter page, using getPageTitle for the labels, so the tab count
        // follows getCount.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        drawerLayout = findViewById(R.id.drawer_layout);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the toolbar's drawer icon to the drawer's current open or closed state once the
        // toggle is registered.
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View navHeaderView = navigationView.getHeaderView(0);
        TextView user = navHeaderView.findViewById(R.id.user);

        // Replaced at the setOnClickListener call further down, because a view keeps only one
        // click listener.
        fabMain.setOnClickListener(new AddClientListener(this));
        fabRecharge = findViewById(R.id.fab_recharge);
        fabAddClient = findViewById(R.id.fab_add_client);
        // The animations use the application context, so they are not tied to this activity's
        // theme.
        fabOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fabCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        rotateAntiClockwiseAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate_annticlock_wise);

        // This listener wins over AddClientListener, so tapping the main button runs
        // MenuToggleListener.
        fabMain.setOnClickListener(new MenuToggleListener(this));
        // The two sub-buttons each get their own listener, which holds this activity.
        fabAddClient.setOnClickListener(new AddClientButtonListener(this));
        fabRecharge.setOnClickListener(new SendCreditOpenListener(this));
    }

    @Override
    public boolean onNavigationItemSelected (MenuItem item) {
        // Starts the activity matching the tapped drawer item. An unknown id starts nothing, and
        // the drawer still closes.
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
                // The PIN screen opens in enable-PIN mode under REQUEST_CODE_ENABLE. finish() then
                // closes this screen, so Back does not return here.
                Intent changePinIntent = new Intent(this, CustomPinActivity.class);
                changePinIntent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
                startActivityForResult(changePinIntent, CommonMethode.REQUEST_CODE_ENABLE);
                finish();
                break;
        }

        // Closes the drawer after any selection. Returning true marks the tapped item as selected.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer (Gravity.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_admin_local, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Every branch falls through to super, and its return value is returned for each item.
        Intent intent;

        int id = item.getItemId();

        if (id == R.id.action_contact) {
            CommonMethode.ShowContact(Tab_customer.this);
        }else if (id == R.id.action_about) {
            CommonMethode.ShowAbout(Tab_customer.this);
        }else if (id == R.id.action_refresh) {
            // Refreshes by starting a new instance and finishing this one, so onCreate runs again
            // and rebuilds the pager and listeners.
            startActivity(new Intent(getApplicationContext(), Tab_customer.class));
            finish();
        }else if (id == R.id.action_customer) {
            intent = new Intent(getApplicationContext(), MenuConsommateur.class);
            startActivity(intent);
        } else if (id == R.id.action_agent) {
            intent = new Intent(getApplicationContext(), MenuAgent.class);
            startActivity(intent);
        }else if(id == R.id.action_client){
            // Hands the Firestore instance and this activity to the shared upload routine.
            CommonMethode.UploadClients(database, Tab_customer.this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled here: its MESSAGE extra appears as a short toast. Every
        // other code is ignored.
        if (resultCode == 200) {
            String message = data.getStringExtra("MESSAGE");
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Inner adapter that maps pager positions 0 to 2 to a new fragment and a fixed tab title.
     * FragmentPagerAdapter calls getItem only when it has no fragment stored for that position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter (FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem (int position) {
            switch (position) {
                case 0:
                    return new ClientsFragment();
                case 1:
                    return new RequestsFragment();
                case 2:
                    // Fully qualified because this ClientsFragment comes from another package than
                    // the imported one used at position 0.
                    return new app.agent.client.ClientsFragment();
                default:
                    break;
            }

            // Positions outside 0 to 2 get null.
            return null;
        }

        @Override
        public int getCount () {
            // This must stay equal to the number of cases in both switches. Raising it alone makes
            // getItem and the title lookup return null for the new position.
            return 3;
        }

        @Override
        public CharSequence getPageTitle (int position) {
            switch (position) {
                case 0:
                    return "CUSTOMERS";
                case 1:
                    return "SALES";
                case 2:
                    return "USERS";
                default:
                    break;
            }
            return null;
        }
    }

    /**
     * These lifecycle overrides only call super and add no behaviour.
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
    public void onRestart () {
        super.onRestart();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
    }


}
