/*
 * Checks the holder's database end to end: its table count, a round trip of a client and a push
 * request through the DAOs, and that rows survive closing the database and building a new holder.
 * Each database call goes through TestSupport.background, which returns the call's result to the
 * test.
 */
package app.cabine.database;

import static cd.cabinevirtuelle.TestSupport.background;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.database.CabineDatabase;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.PushRequest;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHolderTest {

    @Test
    public void createsTablesStoresRowsAndReopens() throws Exception {
        TestSupport.reset();
        final CabineDatabase db = DatabaseHolder.getInstance(RuntimeEnvironment.getApplication()).getDatabase();
        List<String> tables = background(() -> {
            List<String> names = new ArrayList<>();
            // Lists table names from sqlite_master, leaving out the platform's android_ tables,
            // SQLite's own sqlite_ tables and Room's room_master_table, so the count covers only
            // the app's tables.
            Cursor c = db.getOpenHelper().getReadableDatabase().query(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'android_%'"
                            + " AND name NOT LIKE 'sqlite_%' AND name != 'room_master_table' ORDER BY name");
            while (c.moveToNext()) names.add(c.getString(0));
            c.close();
            return names;
        });
        assertEquals(7, tables.size());

        final Clients client = new Clients();
        client.setUsername("Kabila");
        client.setPhoneNumber("+243810000001");
        client.setEtat("actif");
        client.setSeuil(50);
        final PushRequest request = new PushRequest();
        request.setDebiteur("+243810000001");
        request.setQte("100");
        request.setBeneficiare("+243990000002");
        background(() -> {
            db.clientsDao().insertClients(client);
            db.pushRequestDao().insertPushRequests(request);
            return null;
        });
        assertEquals("Kabila", background(() -> db.clientsDao().getUsernameByPhone("+243810000001")));
        assertEquals(50, (int) background(() -> db.clientsDao().getSeuilByPhone("+243810000001")));
        assertEquals(1, (int) background(() -> db.pushRequestDao().countByPhone("+243810000001")));

        // Closing the database and clearing the singleton makes the next getInstance build a new
        // database object, so the read below passes only if the row was written to storage.
        db.close();
        DatabaseHolder.instance = null;
        final CabineDatabase reopened = DatabaseHolder.getInstance(RuntimeEnvironment.getApplication()).getDatabase();
        assertEquals("actif", background(() -> reopened.clientsDao().getEtatByPhone("+243810000001")));
        reopened.close();
        // Cleared again so that a later test does not get this closed database.
        DatabaseHolder.instance = null;
    }
}
