/*
 * Wraps the "intro_slider-welcome" SharedPreferences file, where only the first-launch flag is
 * stored. It also hands out fixed key-name strings for callers to use elsewhere. The preferences
 * and a single editor are opened once in the constructor and reused by every write.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {

    public String statusKey = "status";
    public String senderKey = "sender";
    public String dealerKey = "dealer";
    public String installationKey = "installation";
    public String etapeKey = "etape";
    public String requeteUssdKey = "requeteUssd";

    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the preferences file is private to the app.
     */
    public int mode = 0;

    public LocalStorage(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("intro_slider-welcome", mode);
        editor = preferences.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
        // commit writes to disk synchronously and returns whether it succeeded; that result is not
        // checked here.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so the app counts as on its first launch until
        // setFirstTimeLaunch(false) has been stored.
        return preferences.getBoolean("IsFirstTimeLaunch", true);
    }

    public String getStatusKey() {
        return statusKey;
    }

    public String getSenderKey() {
        return senderKey;
    }

    public String getInstallationKey() {
        return installationKey;
    }

    public String getEtapeKey() {
        return etapeKey;
    }

    public String getRequeteUssdKey() {
        return requeteUssdKey;
    }
}
