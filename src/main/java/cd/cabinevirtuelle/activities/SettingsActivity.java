package cd.cabinevirtuelle.activities;

import android.os.Bundle;

import b.b.a.o;
import b.v.q;

import cd.cabinevirtuelle.R;

public class SettingsActivity extends o {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        h().a()
                .a(R.id.settings, new SettingsFragment())
                .a();
        b.b.a.a_2 actionBar = m();
        if (actionBar != null) {
            actionBar.d(true);
        }
    }

    public static class SettingsFragment extends q {

        @Override
        public void a(Bundle savedInstanceState, String rootKey) {
            a(R.xml.root_preferences, rootKey);
        }
    }
}
