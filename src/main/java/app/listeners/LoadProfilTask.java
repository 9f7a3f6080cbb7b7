/*
 * Reads the stored users off the main thread, then shows the first user's name, phone number,
 * subscription type and account type in the Profil screen's four text views. The list is held in
 * the users field between doInBackground and onPostExecute.
 */
package app.listeners;

import android.os.AsyncTask;
import android.widget.TextView;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.activities.Profil;
import cd.cabinevirtuelle.models.Users;

import java.util.List;

public class LoadProfilTask extends AsyncTask<Void, Void, Void> {

    public List<Users> users = null;

    public final Profil activity;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView subscriptionView;
    public final TextView accountTypeView;

    public LoadProfilTask(Profil activity,
                          TextView nameView,
                          TextView phoneView,
                          TextView subscriptionView,
                          TextView accountTypeView) {

        this.activity = activity;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.subscriptionView = subscriptionView;
        this.accountTypeView = accountTypeView;

    }

    @Override
    public Void doInBackground(Void... voids) {

        users = DatabaseHolder.getInstance(activity).getDatabase().usersDao().getAllUsers();

        return null;

    }

    @Override
    public void onPostExecute(Void aVoid) {

        super.onPostExecute(aVoid);
        // Only the first user is shown. An empty list makes users.get(0) throw
        // IndexOutOfBoundsException, so at least one user must be saved before this task runs.
        nameView.setText(String.format("Nom: %s", users.get(0).getNom_complet()));
        phoneView.setText(String.format("Téléphone: %s", users.get(0).getPhone_number()));
        subscriptionView.setText(String.format("Type abonnement: %s", users.get(0).getType_abonnement()));
        accountTypeView.setText(String.format("Type de compte: %s", users.get(0).getType_compte()));

    }

}
