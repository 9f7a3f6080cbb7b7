/*
 * Each start command rebuilds the SMS text from its parts, then fires a phone lookup, a save task
 * and the notification without waiting for either task to finish.
 */
package cd.cabinevirtuelle.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import app.notification.NotificationHelper;
import app.service.PhoneLookupTask;
import app.service.SaveNotifTask;

/**
 * Handles an SMS that SmsForwardTask passed on: looks the sender up among the clients, stores the
 * message as a Notif row and posts the notification.
 */
public class ReceiverSmsService extends Service {

    /**
     * Static, so it is null until the first onStartCommand and is set to the application context
     * again on every start.
     */
    public static Context appContext;
    public String senderUsername;

    public static void launchService(Context context, Intent intent) {
        context.startService(intent);
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appContext = getApplicationContext();
        // Needs at least one part: the sender comes from the first part, and the bodies join in
        // order, so parts "Bon" and "jour" give "Bonjour".
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        String sender = messages[0].getOriginatingAddress();
        String message = "";
        for (SmsMessage sms : messages) {
            message = message + sms.getMessageBody();
        }
        new PhoneLookupTask(this, sender).execute();
        new SaveNotifTask(this, message, this).execute();
        NotificationHelper.showCallNotification(this, message);
        // If the process is killed, the system does not restart the service for this intent.
        return START_NOT_STICKY;
    }
}
