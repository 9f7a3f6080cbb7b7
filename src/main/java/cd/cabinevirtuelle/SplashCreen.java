/*
 * Start screen that shows its layout and hands off to a SplashStarter after a three-second delay.
 * The permission check ends in routeToNextScreen either directly or through
 * onRequestPermissionsResult. routeToNextScreen sends the user to the welcome pages or to the PIN
 * screen, which either unlocks or sets a new PIN. Request code 10 ties the permission request to
 * its result callback and to the restart in onActivityResult.
 */
package cd.cabinevirtuelle;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.SplashStarter;
import app.prefs.LocalStorage;

import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.password.CustomPinActivity;
import cd.cabinevirtuelle.welcome.WelcomeActivity;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.LockManager;

import java.util.ArrayList;
import java.util.List;

public class SplashCreen extends AppCompatActivity {
    /**
     * Read by routeToNextScreen for the installation check.
     */
    public LocalStorage storage;
    public int state = 1;
    public LockManager lockManager;
    /**
     * Checked in one pass; only the permissions not yet granted are requested, together in a
     * single request.
     */
    public String[] permissions = {Manifest.permission.ACCESS_NETWORK_STATE,
                                    Manifest.permission.INTERNET,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.BIND_ACCESSIBILITY_SERVICE};
    public TextView versionText;

    /**
     * Static entry point that lets code holding a SplashCreen begin the permission check.
     */
    public static void askPermissions(SplashCreen instance) {
        instance.checkAndRequestPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 restarts the splash screen by finishing this instance and launching a
        // fresh one; any other request code shows an error toast instead.
        if (requestCode == 10) {
            finish();
            startActivity(new Intent(getApplicationContext(), SplashCreen.class));
            return;
        }
        Toast.makeText(SplashCreen.this, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        this.storage = new LocalStorage(this);
        this.versionText = (TextView) findViewById(R.id.version);
        this.versionText.setText("1.1.9");
        this.lockManager = LockManager.getInstance();
        // The Handler binds to the main thread's looper because it is created in onCreate, so
        // SplashStarter runs on the UI thread 3000 ms later.
        new Handler().postDelayed(new SplashStarter(this), 3000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request made in checkAndRequestPermissions is handled. Whatever the user
        // granted or denied, routing still continues at the end.
        if (requestCode != 10) {
            return;
        }
        if (grantResults.length > 0) {
            String permissionsDenied = "";
            for (String permission : permissions) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    permissionsDenied = permissionsDenied + "\n" + permission;
                }
            }
        }
        routeToNextScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void checkAndRequestPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String pm : this.permissions) {
            if (ContextCompat.checkSelfPermission(this, pm) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(pm);
            }
        }
        // When every permission is already granted, no dialog appears and routing happens at once;
        // otherwise routing waits for onRequestPermissionsResult.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10);
        } else {
            routeToNextScreen();
        }
    }

    public final void routeToNextScreen() {
        Intent intent;
        // When checkInstallation returns false for this storage, the welcome pages open instead of
        // the PIN screen.
        if (!CommonMethode.checkInstallation(this, this.storage)) {
            intent = new Intent(getApplicationContext(), WelcomeActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(this, CustomPinActivity.class);
            // With an app lock already enabled the PIN screen asks to unlock. Otherwise it opens
            // for result in set-PIN mode under REQUEST_CODE_ENABLE.
            if (this.lockManager.isAppLockEnabled()) {
                intent.putExtra(AppLock.EXTRA_TYPE, AppLock.UNLOCK_PIN);
                startActivity(intent);
            } else {
                intent.putExtra(AppLock.EXTRA_TYPE, AppLock.ENABLE_PINLOCK);
                startActivityForResult(intent, CommonMethode.REQUEST_CODE_ENABLE);
            }
        }
        // finish runs on every branch, so the splash screen does not stay in the back stack.
        finish();
    }
}
