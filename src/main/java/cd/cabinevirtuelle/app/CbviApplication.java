/*
 * Sets up process-wide services when the app starts: MultiDex support, Firebase offline
 * persistence, an SMS broadcast receiver and a PIN lock screen.
 */
package cd.cabinevirtuelle.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.multidex.MultiDex;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.password.CustomPinActivity;
import cd.cabinevirtuelle.receiver.BroadCastReceiver;

import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

public class CbviApplication extends Application {

    /**
     * Registers on the application context, so the receiver lives as long as the process rather
     * than being tied to one activity.
     */
    public final void registerSmsReceiver(){

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter.addCategory("android.intent.category.DEFAULT");
        BroadCastReceiver receiver = new BroadCastReceiver();
        getApplicationContext().registerReceiver(receiver, filter);

    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes kept in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // cache local de la base, seulement si Firebase est initialisé
        if(!FirebaseApp.getApps(this).isEmpty()){
            // Firebase requires persistence to be enabled before any other use of the database
            // instance, so it is done at startup.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }
        registerSmsReceiver();
        // verrouillage de l'application par code PIN
        LockManager pinLock = LockManager.getInstance();
        // Makes CustomPinActivity the screen the LockManager shows when the app lock applies.
        pinLock.enableAppLock(this, CustomPinActivity.class);
        pinLock.getAppLock().setLogoId(R.drawable.security_lock);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
