/*
 * Inserts Codes rows for the CodesDao interface by handing each varargs batch to
 * CodesInsertionAdapter inside one Room transaction. Because of that, the rows of a call are
 * committed together or not at all.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cd.cabinevirtuelle.models.Codes;

public final class CodesDaoImpl implements CodesDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<Codes> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Codes> deleteAdapter;

    /**
     * Both adapters are created against db and keep this DAO as their owner.
     */
    public CodesDaoImpl(RoomDatabase db){
        database = db;
        insertionAdapter = new CodesInsertionAdapter(this, db);
        deleteAdapter = new CodesDeleteAdapter(this, db);
    }

    /**
     * All codes in the call are inserted inside one try block. An exception skips
     * database.setTransactionSuccessful() but still reaches database.endTransaction().
     */
    @Override
    public void insertCodes(Codes... codesArr){
        // The assertion comes before beginTransaction, so a call from inside a suspending
        // transaction fails before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(codesArr);
            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }


}
