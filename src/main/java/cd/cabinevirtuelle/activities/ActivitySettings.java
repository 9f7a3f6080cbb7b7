/*
 * Settings screen that only inflates its layout and holds no logic of its own.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cd.cabinevirtuelle.R;

public class ActivitySettings extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
