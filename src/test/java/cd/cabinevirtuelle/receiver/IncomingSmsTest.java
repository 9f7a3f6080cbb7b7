/*
 * Feeds hand-built SMS_RECEIVED broadcasts to the app and checks when they are forwarded to
 * ReceiverSmsService and what that service does with them. storeUser resets state and inserts one
 * user with the given account type, and sms encodes a sender and a text into a single GSM PDU. For
 * an admin user, the test runs the forwarded service intent through a service it builds and starts
 * by hand, waits for the Notif row, and then checks the Toast and the notification. When no user
 * is stored, or the user is a consumer, no service is started.
 */
package cd.cabinevirtuelle.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cabine.database.DatabaseHolder;
import app.receiver.SmsForwardTask;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.activities.Call_Adm;
import cd.cabinevirtuelle.consommateurs.MenuConsommateur;
import cd.cabinevirtuelle.database.CabineDatabase;
import cd.cabinevirtuelle.models.Users;
import cd.cabinevirtuelle.service.ReceiverSmsService;

@RunWith(RobolectricTestRunner.class)
public class IncomingSmsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** An admin's SMS reaches the service: unknown-sender Toast, Notif row, notification with its two screens. */
    @Test
    public void adminSmsIsStoredAndNotified() throws Exception {
        CabineDatabase db = storeUser("admin");
        app.sendBroadcast(sms("+243810000001", "Solde 500 unites"));
        // The receiver forwards the SMS by starting a service; the wait polls until that start is
        // recorded.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent forwarded = shadowOf(app).getNextStartedService();
        // Robolectric only records service starts, so the service is built from the forwarded
        // intent and run through onCreate and onStartCommand, with flags 0 and start id 1.
        Robolectric.buildService(ReceiverSmsService.class, forwarded).create().startCommand(0, 1);
        // Polls the first message of the Notif table, read through TestSupport.background, until
        // it equals the SMS text, since the row may be written after startCommand returns.
        TestSupport.waitFor(() -> "Solde 500 unites".equals(TestSupport.background(() -> {
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT message FROM Notif")) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        })));
        // Idles the main looper so the Toast posted for the unknown sender is shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Le numéro +243810000001 n'est pas enregistré.", ShadowToast.getTextOfLatestToast());
        // The notification has tag CABINE VIRTUELLE and id 0. Its big text is the SMS, tapping it
        // opens the consumer menu, and its first action opens Call_Adm.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("CABINE VIRTUELLE", 0);
        assertEquals("Solde 500 unites", n.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        assertEquals(MenuConsommateur.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Call_Adm.class.getName(), shadowOf(n.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Not forwarded: an SMS before any user is stored, and another user's SMS. */
    @Test
    public void otherUsersSmsIsNotForwarded() throws Exception {
        TestSupport.reset();
        // Runs the forwarding task by hand while no user is stored: first its background step,
        // then its post-execute step with a null result.
        SmsForwardTask beforeSignUp = new SmsForwardTask(new BroadCastReceiver(), app, sms("+243810000001", "Bonjour"));
        TestSupport.background(() -> beforeSignUp.doInBackground());
        beforeSignUp.onPostExecute(null);
        assertNull(shadowOf(app).getNextStartedService());

        storeUser("consommateur");
        // With a consumer user, the broadcast is handled, the main looper idled and pending tasks
        // drained, and still no service starts.
        app.sendBroadcast(sms("+243810000001", "Bonjour"));
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.drainTasks();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Resets first, so the user inserted here is the only one, and returns the database for direct
     * queries.
     */
    private CabineDatabase storeUser(String type) throws Exception {
        TestSupport.reset();
        CabineDatabase db = DatabaseHolder.getInstance(app).getDatabase();
        Users user = new Users();
        user.setType_compte(type);
        TestSupport.background(() -> { db.usersDao().insertUsers(user); return null; });
        return db;
    }

    /** SMS_RECEIVED with one GSM SMS-DELIVER PDU (international sender, 7-bit text). */
    private static Intent sms(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The sender's digits without the plus, padded with F when their count is odd; for
        // example, +12345 gives 12345F.
        String digits = sender.substring(1) + (sender.length() % 2 == 0 ? "F" : "");
        pdu.write(0); // no SMSC
        pdu.write(4); // SMS-DELIVER
        // The address length counts digits, not bytes, so it is the sender length minus the plus
        // sign; 0x91 marks an international number.
        pdu.write(sender.length() - 1);
        pdu.write(0x91);
        // Writes the digits as swapped semi-octets: for 12345F, the pairs 12, 34 and 5F become the
        // bytes 0x21, 0x43 and 0xF5.
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0); // PID
        pdu.write(0); // DCS: GSM 7-bit
        // Seven fixed bytes fill the service-centre timestamp; its value is never checked.
        for (int i = 0; i < 7; i++) pdu.write(0x11); // timestamp
        // The user data length counts septets, one per character, not the packed bytes.
        pdu.write(text.length());
        // Packs each character as 7 bits into acc at offset bits and writes a byte whenever 8 or
        // more bits are pending. For "So", 'S' (0x53) waits alone; then 'o' (0x6F) shifted by 7
        // adds 0x3780, which gives a first byte of 0xD3 with 6 bits left over. Character codes are
        // used as they are, so the text must only use characters whose GSM default-alphabet code
        // equals their ASCII code, such as letters, digits and space.
        int acc = 0, bits = 0;
        for (char ch : text.toCharArray()) {
            acc |= ch << bits;
            for (bits += 7; bits >= 8; bits -= 8, acc >>= 8) pdu.write(acc & 0xFF);
        }
        // Writes the last partial byte; for example, 7 characters make 49 bits, which fill six
        // bytes and leave 1 bit for a seventh.
        if (bits > 0) pdu.write(acc);
        // The 3gpp format tells the platform to parse the PDU as GSM.
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }
}
