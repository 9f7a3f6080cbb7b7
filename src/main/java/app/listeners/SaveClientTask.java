/*
 * Adds a new client in the background unless the normalized phone number is already taken, then
 * reports the outcome on the main thread. doInBackground normalizes the number, looks up a
 * username for it, and inserts only when none is found. onPostExecute reads the existingClient
 * field left by that lookup to choose between a warning and a cleared form with a success alert.
 */
package app.listeners;

import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.AddClient;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

public class SaveClientTask extends AsyncTask<Void, Void, Void> {
    
    public final AddClient addClient;
    public final String rawPhone;
    /**
     * Starts as the raw input and is rewritten into the +243 form in doInBackground.
     */
    public String phoneNumber;
    public final String username;
    public final String typeAbonnement, typeCompte, etat;
    /**
     * Holds the username already stored for the number, or null when the number is free; it
     * decides both the insert and the message.
     */
    public String existingClient;

    public SaveClientTask(AddClient addClient, String phone, String username, String typeAbonnement, String typeCompte, String etat) {
        this.addClient = addClient;
        this.rawPhone = phone;
        this.username = username;
        this.typeAbonnement = typeAbonnement;
        this.typeCompte = typeCompte;
        this.etat = etat;
        this.phoneNumber = rawPhone;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Clients clients = new Clients();
        // A number not already starting with +243 loses its first character: "0123456789" becomes
        // "+243123456789". An empty string would throw StringIndexOutOfBoundsException at
        // substring(1).
        if (!phoneNumber.startsWith("+243")) {
            phoneNumber = "+243" + phoneNumber.substring(1);
        }
        // The duplicate check uses the normalized number, so the 0-prefixed and +243 forms of one
        // number collide.
        existingClient = DatabaseHolder.getInstance(addClient).getDatabase().clientsDao().getUsernameByPhone(phoneNumber);

        if (existingClient == null) {
            // The date and dealer come from shared helpers, not from the form.
            clients.setDate_abonnement(CommonString.datefull);
            clients.setUsername(username);
            clients.setPhoneNumber(phoneNumber);
            clients.setType_abonnement(typeAbonnement);
            clients.setType_compte(typeCompte);
            clients.setEtat(etat);
            clients.setDealer(CommonMethode.getDealerUser(addClient));
            DatabaseHolder.getInstance(addClient).getDatabase().clientsDao().insertClients(clients);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // On success both text inputs are cleared; after a duplicate they keep their values so the
        // user can correct them.
        if (existingClient != null) {
            CommonMethode.warningAlert(addClient, "Numéro déjà utilisé");
        } else {
            AddClient.getUsernameInput(addClient).setText("");
            AddClient.getPhoneInput(addClient).setText("");
            CommonMethode.successAlert(addClient, "Enregistrement effectué!");
        }
    }
}
