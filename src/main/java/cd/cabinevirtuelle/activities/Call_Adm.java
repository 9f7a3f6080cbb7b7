/*
 * Screen that, on creation, tries to place a phone call straight away to a fixed number ending in
 * #.
 */
package cd.cabinevirtuelle.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cd.cabinevirtuelle.R;

public class Call_Adm extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_adm);
        dialadm();
    }

    public final void dialadm() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Uri.encode turns # into %23; a raw # would start the URI fragment and be dropped from
        // the number dialed.
        intent.setData(Uri.parse("tel:" + ("+243000000000" + Uri.encode("#"))));
        // Calls only when CALL_PHONE is already granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // No permission request is made here, so without the grant the screen opens and no
            // call is placed.
            startActivity(intent);
        }
    }
}
