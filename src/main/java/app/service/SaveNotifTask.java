/*
 * Saves a message as a Notif row on a background thread, stamped with the shared
 * CommonString.datefull value.
 */
package app.service;

import android.content.Context;
import android.os.AsyncTask;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.models.CommonString;
import cd.cabinevirtuelle.models.Notif;
import cd.cabinevirtuelle.service.ReceiverSmsService;

public class SaveNotifTask extends AsyncTask<Void, Void, Void> {

    public final ReceiverSmsService service;
    public final String message;
    public final Context context;

    public SaveNotifTask(ReceiverSmsService service, String message, Context context) {
        this.service = service;
        this.message = message;
        this.context = context;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // datefull is read when the task runs, not when it is constructed. The stored stamp is
        // whatever that static field holds at that moment.
        Notif notif = new Notif(this.message, CommonString.datefull);
        DatabaseHolder.getInstance(this.context).getDatabase().notifDao().insertNotifs(notif);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
