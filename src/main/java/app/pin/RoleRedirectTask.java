/*
 * Reads the first stored user's account type on a background thread, then on the main thread opens
 * the home screen for that role and closes the PIN activity. doInBackground writes accountType and
 * onPostExecute reads it. This relies on AsyncTask running onPostExecute only after doInBackground
 * has returned.
 */
package app.pin;

import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.admin.customers.Tab_customer;
import cd.cabinevirtuelle.agent.MenuAgent;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.models.Users;
import cd.cabinevirtuelle.password.CustomPinActivity;

public class RoleRedirectTask extends AsyncTask<Void, Void, Void> {

    public final CustomPinActivity activity;
    public String accountType;

    public RoleRedirectTask(CustomPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        List<Users> users = DatabaseHolder.getInstance(this.activity).getDatabase().usersDao().getAllUsers();
        // Requires at least one stored user. With an empty table, get(0) throws, and the redirect
        // in onPostExecute never happens.
        accountType = users.get(0).getType_compte();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        Intent intent;
        // The role is compared in lower case, so "Admin_Local" becomes "admin_local" and opens
        // Tab_customer. Any value other than the three roles, including unknown ones, falls
        // through to MenuConsommateur.
        if (accountType.toLowerCase().equals("admin")) {
            intent = new Intent(activity.getApplicationContext(), Tab_Menu.class);
        } else if (accountType.toLowerCase().equals("agent")) {
            intent = new Intent(activity.getApplicationContext(), MenuAgent.class);
        } else if (accountType.toLowerCase().equals("admin_local")) {
            intent = new Intent(activity.getApplicationContext(), Tab_customer.class);
        } else {
            intent = new Intent(activity.getApplicationContext(), MenuConsommateur.class);
        }

        activity.startActivity(intent);
        activity.finish();
        activity.finish();
    }
}
