/*
 * Decides, by reading the stored account type off the main thread, whether a received broadcast
 * Intent should go on to ReceiverSmsService. If so, it forwards that same Intent on the main
 * thread. accountType is written in doInBackground and read in onPostExecute, which AsyncTask runs
 * afterwards.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;

import app.cabine.database.DatabaseHolder;

import cd.cabinevirtuelle.models.Users;
import cd.cabinevirtuelle.receiver.BroadCastReceiver;
import cd.cabinevirtuelle.service.ReceiverSmsService;

public class SmsForwardTask extends AsyncTask<Void, Void, Void> {
    public final BroadCastReceiver receiver;
    public final Context context;
    public final Intent intent;
    public String accountType;

    public SmsForwardTask(BroadCastReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Void doInBackground(Void... voids) {
        List<Users> users = DatabaseHolder.getInstance(context).getDatabase().usersDao().getAllUsers();
        // Only the first stored user decides; with none stored yet, nothing is forwarded.
        accountType = users.isEmpty() ? "" : users.get(0).getType_compte();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Only admin accounts forward incoming SMS to the service
        if (accountType.toLowerCase().equals("admin")) {
            // setClass only changes the Intent's target component, so the action and extras from
            // the received broadcast reach the service unchanged.
            intent.setClass(context, ReceiverSmsService.class);
            ReceiverSmsService.launchService(context, intent);
        }
    }
}
