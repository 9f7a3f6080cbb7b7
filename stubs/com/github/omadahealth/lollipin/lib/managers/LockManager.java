// Stand-in, not the Lollipin library: replaces com.github.omadahealth.lollipin.lib.managers.LockManager
// (lollipin is not served to this build). Holds the app's AppLock once enableAppLock is called.
package com.github.omadahealth.lollipin.lib.managers;

import android.content.Context;

public class LockManager<T extends AppLockActivity> {

    private static LockManager instance;

    private AppLock appLock;

    public LockManager() {
    }

    public static synchronized LockManager getInstance() {
        if (instance == null) {
            instance = new LockManager();
        }
        return instance;
    }

    /** Sets up the lock for this application; the PIN screen is the given AppLockActivity. */
    public void enableAppLock(Context context, Class<T> activityClass) {
        appLock = new AppLock(context.getApplicationContext());
    }

    /** The lock set up by enableAppLock, or null before. */
    public AppLock getAppLock() {
        return appLock;
    }

    /** True once the lock is set up and a PIN has been stored. */
    public boolean isAppLockEnabled() {
        return appLock != null && appLock.isPasscodeSet();
    }
}
