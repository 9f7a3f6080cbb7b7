/*
 * onReceive does no work itself: each broadcast builds a fresh SmsForwardTask from this receiver,
 * the context and the intent, so no state carries over between broadcasts.
 */
package cd.cabinevirtuelle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.SmsForwardTask;

/**
 * Receives SMS_RECEIVED and hands the intent to SmsForwardTask.
 */
public class BroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new SmsForwardTask(this, context, intent).execute();
    }
}
