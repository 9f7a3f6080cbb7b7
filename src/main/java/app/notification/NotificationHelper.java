/*
 * Builds and posts the app's two notifications, one offering a call and one offering a recharge.
 * Both show methods build a NotificationCompat notification the same way: launcher icons, a white
 * accent, the app name as title, and the message body in expanded big-text style. Each adds a tap
 * action that opens MenuConsommateur and one action button, then passes the result to show. show
 * posts every notification under one fixed tag and id, so a new notification replaces the one
 * already displayed rather than stacking beside it.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.activities.Call_Adm;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;

public class NotificationHelper {

    public static void show(Context ctx, Notification notification) {
        NotificationManager mNotificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // From API level 5 the tag/id form is available, so the tag "CABINE VIRTUELLE" is used
        // with id 0. Older levels only take a numeric id, so the tag's hash stands in for it. In
        // both cases the key never changes between calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            mNotificationManager.notify("CABINE VIRTUELLE", 0, notification);
        } else {
            mNotificationManager.notify("CABINE VIRTUELLE".hashCode(), notification);
        }
    }

    public static void showCallNotification(Context ctx, String messageBody) {
        Resources res = ctx.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        int accentColor = Color.WHITE;
        // The extra "" argument only fills a format specifier if app_name contains one; otherwise
        // the plain string is returned.
        String appName = res.getString(R.string.app_name, "");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx);

        mBuilder.setColor(accentColor);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setBadgeIconType(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(appName);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setLargeIcon(largeIcon);
        // The collapsed view has empty text, so the message body is visible only through the
        // BigTextStyle set below.
        mBuilder.setContentText("");

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(messageBody);
        mBuilder.setStyle(bigText);

        Intent notificationIntent = new Intent(ctx, MenuConsommateur.class);
        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces its extras
        // instead of creating a second one.
        PendingIntent contentIntent =
                PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        // Creates an Intent for the Activity
        Intent notifyIntent = new Intent(ctx, Call_Adm.class);
        // This also uses request code 0, but it stays distinct from contentIntent because Intent
        // matching compares the target component, and Call_Adm differs from MenuConsommateur.
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(ctx, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.addAction(R.drawable.ic_phone_black_24dp, "APPELER MAINTENANT",
                notifyPendingIntent);

        // Auto-cancel dismisses the notification when the user taps its body.
        mBuilder.setAutoCancel(true);
        Notification notification = mBuilder.build();
        show(ctx, notification);
    }

    public static void showRechargeNotification(Context ctx, String messageBody) {
        Resources res = ctx.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        int accentColor = Color.WHITE;
        String appName = res.getString(R.string.app_name, "");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx);

        mBuilder.setColor(accentColor);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setBadgeIconType(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(appName);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.setContentText("");

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(messageBody);
        mBuilder.setStyle(bigText);

        Intent notificationIntent = new Intent(ctx, MenuConsommateur.class);
        PendingIntent contentIntent =
                PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        // Creates an Intent for the Activity
        Intent notifyIntent = new Intent(ctx, MenuConsommateur.class);
        // This has the same target class, request code and flags as contentIntent, so the system
        // hands back the same PendingIntent. The "ME RECHARGER" button and a tap on the body
        // therefore open the same screen.
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(ctx, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.addAction(R.drawable.ic_play_for_work_black_24dp, "ME RECHARGER",
                notifyPendingIntent);

        mBuilder.setAutoCancel(true);
        Notification notification = mBuilder.build();
        show(ctx, notification);
    }
}
