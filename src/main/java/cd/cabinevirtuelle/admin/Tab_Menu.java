/*
 * Hosts the admin home screen: a toolbar with an options menu, a navigation drawer, five swipeable
 * tabs fed by SectionsPagerAdapter, and a floating-button menu. onCreate builds all of this, gets
 * the Firebase auth, Realtime Database and Firestore handles, and gives the buttons listener
 * objects that receive this activity. Menu choices either start other activities or run sync work:
 * push and pull tasks, client upload and download through CommonMethode with the Firestore handle,
 * or anonymous sign-in. sendCommand sends an order to a REST endpoint through Volley, and listener
 * objects handle the response and any error.
 */
package cd.cabinevirtuelle.admin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import app.action.AddClientButtonListener;
import app.action.AddClientClickListener;
import app.action.ErrorListener;
import app.action.LoginCallback;
import app.action.MenuToggleListener;
import app.action.PullSyncTask;
import app.action.PushSyncTask;
import app.action.ResponseListener;
import app.action.SendCreditClickListener;
import app.action.SyncRequest;
import app.customer.dialogs.ClientListFragment;
import app.customer.dialogs.ClientsFragment;
import app.customer.dialogs.DealersFragment;
import app.customer.dialogs.RequestsFragment;
import app.customer.dialogs.UsersFragment;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Activation;
import cd.cabinevirtuelle.activities.CreateCode;
import cd.cabinevirtuelle.activities.HistoriqueActivity;
import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.activities.SettingsActivity;
import cd.cabinevirtuelle.agent.MenuAgent;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

public class Tab_Menu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
	public ViewPager viewPager;
	public TabLayout tabLayout;
	/**
	 * Static, so all instances of this activity share them and code can reach them without an
	 * instance; each onCreate overwrites them with the views of the newest layout.
	 */
	public static FloatingActionButton rechargeFab;
	public static FloatingActionButton addClientFab;
	/**
	 * Loaded in onCreate from the fab_open, fab_close, rotate and anticlockwise-rotate resources;
	 * this class only stores them.
	 */
	public Animation fabOpenAnimation, fabCloseAnimation;
	public Animation rotateAnimation, rotateAntiClockwiseAnimation;
	public DrawerLayout drawerLayout;

	public Toolbar toolbar;

	public FloatingActionButton fab;

	public ActionBarDrawerToggle drawerToggle;

	public LockManager lockManager;

    /**
     * Starts false, and this class never changes it.
     */
    public boolean fabMenuOpen = false;

    public FirebaseAuth auth;

    /**
     * Points at the Push_request node of the Realtime Database and is set in onCreate.
     */
    public DatabaseReference pushRequestReference;

    public FirebaseFirestore clientDataStore;

    public SectionsPagerAdapter sectionsAdapter;

    public ProgressDialog progressDialog;

	/**
	 * Supplies the five tabs; FragmentPagerAdapter calls getItem only when the FragmentManager
	 * does not already hold the fragment for that position, so each page is usually built once.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {
	
		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}
	
		@Override
		public int getCount() {
			// Must match the cases below, because positions 0 to 4 are the only ones that get a
			// title and a fragment.
			return 5;
		}
	
	
		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
					case 0:
						return "CUSTOMERS";
					case 1:
						return "SEND";
					case 2:
						return "REQUEST";
					case 3:
						return "USERS";
					case 4:
						return "DEALERS";
			}
			// Reached only for a position outside 0 to 4, which the pager does not request while
			// getCount returns 5.
			return null;
		}
	
		@Override
		public Fragment getItem(int position) {
			switch (position) {
					case 0:
						return new ClientsFragment();
					case 1:
						return new RequestsFragment();
					case 2:
						return new ClientListFragment();
					case 3:
						return new UsersFragment();
					case 4:
						return new DealersFragment();
			}
			return null;
		}
	} 

	/**
	 * Builds a GET URL from the six arguments and queues it with Volley; the reply goes to
	 * ResponseListener and failures go to ErrorListener, and both receive this activity.
	 */
	public final void sendCommand(
			final String number,
			final String accountType,
			final String quantity,
			final String cardType,
			final String customerPhone,
			final String requester) {
		// Each argument is URI-encoded, so a slash or space stays inside its own path segment, and
		// cardType and quantity share one segment joined by "s-". Example: accountType "x", number
		// "081", cardType "unite", quantity "5", customerPhone "082", requester "083" give
		// .../CabVi/Api/Commandes/x/081/unites-5/082/083 after the host returned by
		// CommonMethode.apiHost.
		String url = CommonMethode.apiHost(this, "http://api.example") + "/CabVi/Api/Commandes/"+Uri.encode(accountType)+"/"+Uri.encode(number)+"/"+ Uri.encode(cardType) + "s-" + Uri.encode(quantity)+"/"+Uri.encode(customerPhone)+"/"+Uri.encode(requester);

		SyncRequest syncRequest = new SyncRequest(
				this,
				Request.Method.GET,
				url,

					new ResponseListener(this),
					new ErrorListener(this));
		// Volley.newRequestQueue creates and starts a new queue on each call, so every command
		// gets its own queue.
		Volley.newRequestQueue(this).add(syncRequest);
	}

    /**
     * Opens the screen for the tapped drawer item and then closes the drawer; returning true marks
     * the item as handled.
     */
    @Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

        Intent intent;
		
		if (id == R.id.nav_historique) {
            intent = new Intent(getApplicationContext(), HistoriqueActivity.class);
            startActivity(intent);
		} else if (id == R.id.nav_profil) {
			intent = new Intent(getApplicationContext(), Profil.class);
			startActivity(intent);

		} else if (id == R.id.nav_activation) {
			intent = new Intent(getApplicationContext(), Activation.class);
			startActivity(intent);
		} else if (id == R.id.nav_code_pin) {
            // The PIN item asks the lock screen to enable a PIN with REQUEST_CODE_ENABLE as the
            // request code, and this activity then finishes.
            intent = new Intent(this, CustomPinActivity.class);
            intent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
            startActivityForResult(intent, CommonMethode.REQUEST_CODE_ENABLE);
            finish();
		}
		
		// Every branch, including an id that matches none of them, ends here by closing the drawer
		// from the start edge.
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
		return true;
	}

	/**
	 * Only result code 200 is handled, and it shows the returned intent's MESSAGE extra as a short
	 * toast; any other code is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 200) {
			Toast.makeText(Tab_Menu.this, data.getStringExtra("MESSAGE"), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Order matters here. The layout must be inflated before any findViewById, the adapter must
	 * exist before the pager takes it, and the pager needs its adapter before setupWithViewPager
	 * so the tabs take their titles from getPageTitle.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_admin);

		// Set up the toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        fab = (FloatingActionButton) findViewById(R.id.fab);
		setSupportActionBar(toolbar);

		lockManager = new LockManager<>();

        sectionsAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		progressDialog = new ProgressDialog(this);

		auth = FirebaseAuth.getInstance();

        pushRequestReference = FirebaseDatabase.getInstance()
                .getReference("Push_request");

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
		viewPager.setAdapter(sectionsAdapter);

        // Get the data store.
        clientDataStore = FirebaseFirestore.getInstance();

		tabLayout = (TabLayout) findViewById(R.id.tabs);
		tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
		// The indicator under the selected tab is white and 4 pixels high.
		tabLayout.setSelectedTabIndicatorHeight(4);
		
		tabLayout.setupWithViewPager(viewPager);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The toggle links the toolbar's drawer button to the drawer; syncState below makes the
		// icon match the drawer's current open or closed state.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		
		View headerLayout = navigationView.getHeaderView(0);
		TextView userView = (TextView) headerLayout.findViewById(R.id.user);

        fab.setOnClickListener(new AddClientClickListener(this));

        rechargeFab = (FloatingActionButton) findViewById(R.id.fab_recharge);
        addClientFab = (FloatingActionButton) findViewById(R.id.fab_add_client);

		fabOpenAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
		fabCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
		rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		rotateAntiClockwiseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_annticlock_wise);

        // A view holds a single click listener, so this replaces the AddClientClickListener set
        // above, and taps on fab reach MenuToggleListener.
        fab.setOnClickListener(new MenuToggleListener(this));
        // Each secondary button gets its own listener, built with this activity.
        addClientFab.setOnClickListener(new AddClientButtonListener(this));
        rechargeFab.setOnClickListener(new SendCreditClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_admin, menu);
		
		return true;	
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Handles toolbar menu choices; every branch falls through to the superclass call, and its
	 * result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_contact) {
			CommonMethode.ShowContact(Tab_Menu.this);
		}
		else if (id == R.id.action_setting) {
			Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
			startActivity(intent);

		}
		else if (id == R.id.action_about) {
			CommonMethode.ShowAbout(Tab_Menu.this);
		}
		else if (id == R.id.action_refresh) {
			// Refresh rebuilds the screen by starting a fresh Tab_Menu and finishing this one, so
			// all of onCreate runs again.
			startActivity(new Intent(getApplicationContext(), Tab_Menu.class));
			finish();
		}
		else if (id == R.id.action_active) {
			Intent intent = new Intent(getApplicationContext(), CreateCode.class);
			startActivity(intent);

		}
		else if (id == R.id.action_customer) {
			Intent intent = new Intent(getApplicationContext(), MenuConsommateur.class);
			startActivity(intent);

        }
        else if (id == R.id.action_agent) {
            Intent intent = new Intent(getApplicationContext(), MenuAgent.class);
            startActivity(intent);

        }
        else if (id == R.id.action_upload_request) {
            uploadRequests();
        }
        else if (id == R.id.action_upload_customer) {
            CommonMethode.UploadClients(clientDataStore, this);
        }
        else if (id == R.id.action_upload_pullrequest) {
            uploadPullRequests();
        }
        else if (id == R.id.action_connexion) {
            // Signs in to Firebase anonymously and gives the result to LoginCallback; because the
            // listener is scoped to this activity, it is removed if the activity stops before the
            // sign-in completes.
            auth.signInAnonymously()
                    .addOnCompleteListener(this, new LoginCallback(this));
        }
        else if (id == R.id.action_sync) {
            CommonMethode.syncDown(clientDataStore, this);
        }

		return super.onOptionsItemSelected(item);
	}

    /**
     * Starts a PushSyncTask with this activity and returns without waiting for it.
     */
    public final void uploadRequests() {
        new PushSyncTask(this).execute();
    }

    /**
     * Starts a PullSyncTask with this activity and returns without waiting for it.
     */
    public final void uploadPullRequests() {
        new PullSyncTask(this).execute();
    }

    @Override
	public void onPause() {
		super.onPause();
		
		
	}

	@Override
	public void onRestart() {
		super.onRestart();
		
	}
}
