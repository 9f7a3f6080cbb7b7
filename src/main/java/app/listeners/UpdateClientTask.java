/*
 * Writes the edited client fields to the database in the background, then shows a success alert on
 * the main thread. The address comes from the form when the task is built, and the other values
 * come from the caller. The string client id is parsed to an int for the update.
 */
package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.UpdateClient;
import cd.cabinevirtuelle.models.CommonMethode;

public class UpdateClientTask extends AsyncTask<Void, Void, Void> {
    
    public final UpdateClient updateClient;
    public final String clientId, username, phoneNumber, typeAbonnement, typeCompte, etat, dealer;
    public final int seuil, nombreDemande;
    /**
     * Read from the form when the task is made, on the main thread.
     */
    public final String adresse;

    public UpdateClientTask(UpdateClient updateClient, String clientId, String username, String phoneNumber, String typeAbonnement, String typeCompte, String etat, String dealer, int seuil, int nombreDemande) {
        this.updateClient = updateClient;
        this.clientId = clientId;
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.typeAbonnement = typeAbonnement;
        this.typeCompte = typeCompte;
        this.etat = etat;
        this.dealer = dealer;
        this.seuil = seuil;
        this.nombreDemande = nombreDemande;
        this.adresse = updateClient.adresse.getText().toString();
    }

    /**
     * The state is lowercased before storing. Integer.parseInt(clientId) throws
     * NumberFormatException on the background thread if the id is not numeric.
     */
    @Override
    public Void doInBackground(Void... voids) {
        // Mettez à jour le client dans la base de données
        DatabaseHolder.getInstance(updateClient).getDatabase().clientsDao()
                .updateClient(username, phoneNumber, adresse, typeAbonnement, typeCompte, etat.toLowerCase(), dealer, seuil, Integer.parseInt(clientId));
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The alert runs only after doInBackground has returned without an exception.
        CommonMethode.successAlert(updateClient, "Mise à jour éffectuée.");
    }
}
