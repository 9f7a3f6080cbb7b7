package app.service;

import android.os.AsyncTask;
import android.widget.Toast;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.service.ReceiverSmsService;

/**
 * Looks up the phone number off the main thread and stores the result in the service's
 * senderUsername field.
 */
public class PhoneLookupTask extends AsyncTask<Void, Void, Void> {

    public final ReceiverSmsService service;
    public final String phone;

    public PhoneLookupTask(ReceiverSmsService service, String phone) {
        this.service = service;
        this.phone = phone;
    }

    @Override
    public Void doInBackground(Void... voids) {
        this.service.senderUsername = DatabaseHolder.getInstance(ReceiverSmsService.getAppContext()).getDatabase().clientsDao().getUsernameByPhone(phone);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {

        // A null senderUsername means the number is not registered. The toast runs here because it
        // must be shown on the main thread.
        if (this.service.senderUsername == null) {
            Toast.makeText(this.service,
                    "Le numéro " + phone + " n'est pas enregistré.",
                    Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(aVoid);
    }
}
