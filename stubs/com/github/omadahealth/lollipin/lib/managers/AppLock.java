// Stand-in, not the Lollipin library: replaces com.github.omadahealth.lollipin.lib.managers.AppLock
// (lollipin is not served to this build). Holds the lock's settings and the stored PIN (a SHA-256
// hash in the app's SharedPreferences).
package com.github.omadahealth.lollipin.lib.managers;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppLock {

    /** Intent extra of AppLockActivity: what the PIN screen is for. */
    public static final String EXTRA_TYPE = "type";
    /** Type: choose a PIN and turn the lock on. */
    public static final int ENABLE_PINLOCK = 0;
    /** Type: check the PIN to unlock. */
    public static final int UNLOCK_PIN = 4;

    private static final String PREFERENCES = "lollipin_standin";
    private static final String KEY_PIN_HASH = "pin_hash";

    private final Context context;
    private int logoId;

    AppLock(Context context) {
        this.context = context;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public int getLogoId() {
        return logoId;
    }

    /** True once a PIN has been stored. */
    public boolean isPasscodeSet() {
        return preferences(context).contains(KEY_PIN_HASH);
    }

    static void storePin(Context context, String pin) {
        preferences(context).edit().putString(KEY_PIN_HASH, hash(pin)).apply();
    }

    static boolean checkPin(Context context, String pin) {
        return hash(pin).equals(preferences(context).getString(KEY_PIN_HASH, null));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
