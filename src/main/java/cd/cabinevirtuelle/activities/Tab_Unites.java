/*
 * Hosts a two-tab pager for the unit subscription screen. Tab 0, "RECHARGER", shows a
 * RechargeFragment, and tab 1, "SOS RAPIDE", shows an empty Fragment. TabLayout takes its tab
 * labels from the adapter. The up arrow finishes the activity. A child result with code 200 is
 * shown as a toast of its "MESSAGE" extra.
 */
package cd.cabinevirtuelle.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import c.a.recharge.RechargeFragment;

import cd.cabinevirtuelle.R;

import com.google.android.material.tabs.TabLayout;

public class Tab_Unites extends AppCompatActivity {

    public UnitesPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    public Toolbar toolbar;

    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_activity);
        // The content view must be set before the toolbar lookup, and setSupportActionBar must run
        // before getSupportActionBar is used.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Abonnement unités");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pagerAdapter=new UnitesPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorHeight(4);
        // Builds the tabs from the adapter, so the adapter has to be set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public void onRestart() {
        super.onRestart();
    }

    public void onResume() {
        super.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Any code other than 200 is ignored. With 200, data must carry "MESSAGE" or the toast
        // shows no text.
        if (resultCode == 200) {
            String message = data.getStringExtra("MESSAGE");
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        // The up press still reaches the superclass after finish().
        return super.onOptionsItemSelected(item);
    }

    public class UnitesPagerAdapter extends FragmentPagerAdapter {
        public UnitesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 gets real content. Position 1, and any other position, falls through
            // to an empty Fragment.
            switch (position) {
                case 0:
                    return new RechargeFragment();
            }
            return new Fragment();
        }

        @Override
        public int getCount() {
            // getCount and getPageTitle must agree: two pages, two titles.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "RECHARGER";
                case 1:
                    return "SOS RAPIDE";
            }
            // Any position past 1 has no title.
            return null;
        }
    }
}
