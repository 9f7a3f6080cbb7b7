/*
 * Shows the add-card screen by inflating its layout; no views are bound and no listeners are
 * attached here.
 */
package cd.cabinevirtuelle.admin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cd.cabinevirtuelle.R;

public class AddCard extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
    }
}
