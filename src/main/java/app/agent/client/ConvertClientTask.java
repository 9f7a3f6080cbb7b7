/*
 * Saves a listed user into the local clients table off the main thread and reports the outcome.
 * doInBackground first puts the phone number in +243 form. It then looks the number up, and
 * inserts a new Clients record only when no username is found. onPostExecute reads the existing
 * field set in the background to choose between a warning and a success alert.
 */
package app.agent.client;

import android.content.Context;
import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

public class ConvertClientTask extends AsyncTask<Void, Void, Void> {
    public final ClientsAdapter adapter;
    public final String phone;
    public final Context context;
    public final String username;
    public final String typeAbonnement;
    public final String typeCompte;
    public final String etat;
    public final String dealer;
    /**
     * Starts as the raw phone and is rewritten in place by the prefix step below.
     */
    public String phoneNumber;
    /**
     * Written in doInBackground and read in onPostExecute; non-null means the number is already
     * stored.
     */
    public String existing;

    public ConvertClientTask(ClientsAdapter adapter, String phone, Context context, String username, String typeAbonnement, String typeCompte, String etat, String dealer) {
        this.adapter = adapter;
        this.phone = phone;
        this.context = context;
        this.username = username;
        this.typeAbonnement = typeAbonnement;
        this.typeCompte = typeCompte;
        this.etat = etat;
        this.dealer = dealer;
        this.phoneNumber = phone;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Clients client = new Clients();

        // Replace the leading digit with the +243 prefix
        if (!this.phoneNumber.startsWith("+243")) { 
            // Example: "0991234567" becomes "+243991234567". The first character is dropped
            // whatever it is, and an empty number would throw StringIndexOutOfBoundsException.
            this.phoneNumber = "+243" + this.phoneNumber.substring(1);
        } 

        // The lookup uses the normalized number, so stored numbers must be in the same +243 form
        // to match.
        existing = DatabaseHolder.getInstance(context).getDatabase().clientsDao().getUsernameByPhone(this.phoneNumber);
        if(existing == null){

            // The subscription date is taken from CommonString.datefull.
            client.setDate_abonnement(CommonString.datefull);

            client.setUsername(this.username);
            client.setPhoneNumber(this.phoneNumber);
            client.setType_abonnement(this.typeAbonnement);
            client.setType_compte(this.typeCompte);
            client.setEtat(this.etat);
            client.setDealer(this.dealer);
            // The insert happens only on the new-number path, so a duplicate number never reaches
            // the DAO.
            DatabaseHolder.getInstance(context).getDatabase().clientsDao().insertClients(new Clients[]{client});
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Runs on the main thread, which is why the alerts are shown here and not in
        // doInBackground.
        if(existing != null){
            CommonMethode.warningAlert(context, "Numéro déjà utilisé");
        }else{
            CommonMethode.successAlert(context, "Conversion effectuée!");
        }
    }
}
