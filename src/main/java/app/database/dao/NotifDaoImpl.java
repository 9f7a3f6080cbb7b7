/*
 * Inserts Notif rows for NotifDao by passing each varargs batch to NotifInsertionAdapter inside
 * one Room transaction, so the batch commits as a whole.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cd.cabinevirtuelle.models.Notif;

public final class NotifDaoImpl implements NotifDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Notif> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Notif> deleteAdapter;

    /**
     * Both adapters are created against db and keep this DAO as their owner.
     */
    public NotifDaoImpl(RoomDatabase db){
        database = db;
        insertionAdapter = new NotifInsertionAdapter(this, db);
        deleteAdapter = new NotifDeleteAdapter(this, db);
    }
    /**
     * All notifs in the call are inserted inside one try block. An exception skips
     * database.setTransactionSuccessful() but still reaches database.endTransaction().
     */
    @Override
    public void insertNotifs(Notif... notifs){
        // The assertion precedes beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try{
            insertionAdapter.insert(notifs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
