package app.customer.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.activities.DetailClient;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Finds the stored client that has a user's number, in the +243 form that Convertir stores, and
 * opens its detail. A user that is not converted yet gets a warning instead.
 */
public class ClientDetailLookupTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final String phoneNumber;
    public Integer clientId;

    public ClientDetailLookupTask(Context context, String phone) {
        this.context = context;
        // "0970000003" becomes "+243970000003", as in CreateClientTask.
        this.phoneNumber = phone.startsWith("+243") ? phone : "+243" + phone.substring(1);
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (Clients client : DatabaseHolder.getInstance(context).getDatabase().clientsDao().getAllClients()) {
            if (phoneNumber.equals(client.getPhoneNumber())) {
                clientId = client.getId_client();
                break;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        if (clientId == null) {
            CommonMethode.warningAlert(context, "Le numéro " + phoneNumber + " n'est pas enregistré.");
        } else {
            Intent intent = new Intent(context, DetailClient.class);
            intent.putExtra("id_client", "" + clientId);
            context.startActivity(intent);
        }
    }
}
