/*
 * Registers a new client in the local database from a phone number. In the background it first
 * rewrites the number into the prefixed form, then looks up any username already stored under that
 * number. A Clients row with the subscription, account, state and dealer values is inserted only
 * when no username is found. The lookup result is kept in existingClient, and onPostExecute reads
 * it on the main thread to pick the warning or success alert.
 */
package app.customer.dialogs;

import android.content.Context;
import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

public class CreateClientTask extends AsyncTask<Void, Void, Void> {

    public final UserAdapter adapter;
    public final String phoneInput;
    public final Context context;
    public final String username;
    public final String subscriptionType;
    public final String accountType;
    public final String state;
    /**
     * This starts as the raw input and is rewritten in doInBackground, so it holds the normalized
     * form only after the task has run.
     */
    public String phoneNumber;
    /**
     * This is null when the number is free. It stays null after a successful insert, which is what
     * onPostExecute uses to choose the success alert.
     */
    public String existingClient;

    public final String dealer;

    public CreateClientTask(UserAdapter adapter, String phoneInput, Context context, String username, String subscriptionType, String accountType, String state, String dealer) {
        this.adapter = adapter;
        this.phoneInput = phoneInput;
        this.context = context;
        this.username = username;
        this.subscriptionType = subscriptionType;
        this.accountType = accountType;
        this.state = state;
        this.dealer = dealer;
        this.phoneNumber = phoneInput;
    }

    @Override
    public Void doInBackground(Void... voids) {
        //Check if local number, then add zone code
        Clients client = new Clients();
        // When the prefix is missing, the first character is dropped and the prefix is prepended.
        // For example, "0812345678" becomes "+243812345678". A number that already starts with
        // "+243" is left unchanged.
        if(!phoneNumber.startsWith("+243"))
            phoneNumber = "+243" + phoneNumber.substring(1);
        existingClient = DatabaseHolder.getInstance(context).getDatabase().clientsDao().getUsernameByPhone(phoneNumber);
        if (existingClient == null) {
            client.setDate_abonnement(CommonString.datefull);
            client.setUsername(username);
            client.setPhoneNumber(phoneNumber);
            client.setType_abonnement(subscriptionType);
            client.setType_compte(accountType);
            client.setEtat(state);
            client.setDealer(dealer);
            DatabaseHolder.getInstance(context).getDatabase().clientsDao().insertClients(client);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (existingClient != null) {
            CommonMethode.warningAlert(context, "Numéro déjà utilisé");
        } else {
            CommonMethode.successAlert(context, "Conversion effectuée!");
        }
    }
}
