/*
 * Fetches one client and the number of push requests for its phone in the background, then fills
 * the detail screen's text views with labelled French strings. The database reads stay in
 * doInBackground. The views, passed in by the caller, are touched only in onPostExecute on the
 * main thread. The client and nombreDemande fields carry the results between the two phases.
 */
package app.listeners;

import android.os.AsyncTask;
import android.widget.TextView;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.DetailClient;
import cd.cabinevirtuelle.models.Clients;
import com.github.thunder413.datetimeutils.DateTimeStyle;
import com.github.thunder413.datetimeutils.DateTimeUtils;

public class LoadDetailTask extends AsyncTask<Void, Void, Void> {

    /**
     * Each target view is one line of the detail screen and gets a fixed label followed by its
     * value.
     */
    public final TextView nomView, phoneView, typeAbonnementView, typeCompteView, dateView, nombreView,
            dealerView, seuilView;
    public final DetailClient detailClient;
    public final int clientId;
    /**
     * Stays null, and nombreDemande stays 0, until doInBackground has run.
     */
    public Clients client = null;
    public int nombreDemande = 0;

    public LoadDetailTask(DetailClient detailClient, int clientId, TextView nomView, TextView phoneView,
                          TextView typeAbonnementView, TextView typeCompteView, TextView dateView, TextView nombreView,
                          TextView dealerView, TextView seuilView) {
        this.detailClient = detailClient;
        this.clientId = clientId;
        this.nomView = nomView;
        this.phoneView = phoneView;
        this.typeAbonnementView = typeAbonnementView;
        this.typeCompteView = typeCompteView;
        this.dateView = dateView;
        this.nombreView = nombreView;
        this.dealerView = dealerView;
        this.seuilView = seuilView;
    }

    @Override
    public Void doInBackground(Void... voids) {
        client = DatabaseHolder.getInstance(detailClient).getDatabase().clientsDao().getClientById(clientId);
        // The request count is keyed by the client's phone number, so this query needs the client
        // from the line above; if that lookup returns null, this line throws NullPointerException.
        nombreDemande = DatabaseHolder.getInstance(detailClient).getDatabase().pushRequestDao().countByPhone(client.getPhoneNumber());
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        nomView.setText(String.format("Nom: %s", client.getUsername()));
        phoneView.setText(String.format("Téléphone: %s", client.getPhoneNumber()));
        typeAbonnementView.setText(String.format("Type d'abonnement: %s", client.getType_abonnement()));
        typeCompteView.setText(String.format("Type de compte: %s", client.getType_compte()));
        DateTimeUtils.isToday(client.getDate_abonnement());
        DateTimeUtils.isYesterday(client.getDate_abonnement());
        String dateApi = DateTimeUtils.formatWithStyle(client.getDate_abonnement(), DateTimeStyle.AGO_FULL_STRING);
        // The formatted subscription date is inserted after the fixed "Abonné depuis le" prefix.
        dateView.setText(String.format("Abonné depuis le %s", dateApi));
        // The "" + concatenation turns the int count, and the dealer and threshold values below,
        // into strings for %s; a null dealer shows as "null".
        nombreView.setText(String.format("Nombre demande : %s", "" + nombreDemande));
        dealerView.setText(String.format("Dealer : %s", "" + client.getDealer()));
        seuilView.setText(String.format("Seuil de commande : %s", "" + client.getSeuil()));

    }
}
