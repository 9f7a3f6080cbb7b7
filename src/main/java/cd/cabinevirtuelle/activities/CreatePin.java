/*
 * Opens the PIN screen in set-PIN mode as soon as it is created, with the same extra and request
 * code as the splash screen's routing, then finishes itself.
 */
package cd.cabinevirtuelle.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;

public class CreatePin extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CustomPinActivity.class);
        intent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
        startActivityForResult(intent, CommonMethode.REQUEST_CODE_ENABLE);
        // Finishing right away keeps this launcher screen out of the back stack behind the PIN
        // screen.
        finish();
    }
}
