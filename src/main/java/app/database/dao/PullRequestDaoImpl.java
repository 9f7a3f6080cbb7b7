/*
 * Implements PullRequestDao over Room. insertPullRequests writes each batch through
 * PullRequestInsertionAdapter in one transaction. getAllPullRequests maps every row to a
 * PullRequest, ordered by date_request descending. The constructor also builds delete, update and
 * delete-by-id helpers on the same database. The read uses a pooled RoomSQLiteQuery and closes its
 * cursor and releases the query in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cd.cabinevirtuelle.models.PullRequest;

import java.util.ArrayList;
import java.util.List;

public final class PullRequestDaoImpl implements PullRequestDao {
    /**
     * Shared by the helpers built in the constructor and by both methods.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PullRequest> pullRequestInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PullRequest> pullRequestDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<PullRequest> pullRequestUpdateAdapter;
    /**
     * Its SQL takes one id placeholder, which whoever acquires it must bind.
     */
    public final SharedSQLiteStatement pullRequestDeleteQuery;

    public PullRequestDaoImpl(RoomDatabase db){
        database = db;
        pullRequestInsertionAdapter = new PullRequestInsertionAdapter(this, db);
        pullRequestDeleteAdapter = new PullRequestDeleteAdapter(this, db);
        pullRequestUpdateAdapter = new PullRequestUpdateAdapter(this, db);
        pullRequestDeleteQuery = new PullRequestDeleteQuery(this, db);
    }

    /**
     * All requests in the call are inserted inside one try block. An exception skips
     * database.setTransactionSuccessful() but still reaches database.endTransaction().
     */
    @Override
    public void insertPullRequests(PullRequest... pullRequests){
        // The assertion precedes beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try{
            pullRequestInsertionAdapter.insert(pullRequests);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<PullRequest> getAllPullRequests(){
        // Sorts by date_request descending; text values compare character by character under the
        // default binary collation, and NULL dates come last.
        final String _sql = "select * from PullRequest order by date_request desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try{
            // All seven indexes are looked up before iterating, so a missing column throws even
            // when the table is empty.
            final int _cursorIndexOfIdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "id_request");
            final int _cursorIndexOfDateRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "date_request");
            final int _cursorIndexOfOperateur = CursorUtil.getColumnIndexOrThrow(_cursor, "operateur");
            final int _cursorIndexOfQte = CursorUtil.getColumnIndexOrThrow(_cursor, "qte");
            final int _cursorIndexOfDebiteur = CursorUtil.getColumnIndexOrThrow(_cursor, "debiteur");
            final int _cursorIndexOfTypeDemande = CursorUtil.getColumnIndexOrThrow(_cursor, "type_demande");
            final int _cursorIndexOfBeneficiare = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiare");
            // The list is presized with getCount, and the loop adds one object per row, so an
            // empty table yields an empty list.
            List<PullRequest> _result = new ArrayList<PullRequest>(_cursor.getCount());
            while(_cursor.moveToNext()){
                final PullRequest _item;
                _item = new PullRequest();
                final int _tmpId_request;
                // A NULL id_request reads as 0 through getInt.
                _tmpId_request = _cursor.getInt(_cursorIndexOfIdRequest);
                _item.setId_request(_tmpId_request);
                final String _tmpDate_request;
                _tmpDate_request = _cursor.getString(_cursorIndexOfDateRequest);
                _item.setDate_request(_tmpDate_request);
                final String _tmpOperateur;
                _tmpOperateur = _cursor.getString(_cursorIndexOfOperateur);
                _item.setOperateur(_tmpOperateur);
                final String _tmpQte;
                // qte is read with getString, so a number stored in that column arrives in its
                // text form, for example 5 as "5".
                _tmpQte = _cursor.getString(_cursorIndexOfQte);
                _item.setQte(_tmpQte);
                final String _tmpDebiteur;
                _tmpDebiteur = _cursor.getString(_cursorIndexOfDebiteur);
                _item.setDebiteur(_tmpDebiteur);
                final String _tmpType_demande;
                _tmpType_demande = _cursor.getString(_cursorIndexOfTypeDemande);
                _item.setType_demande(_tmpType_demande);
                final String _tmpBeneficiare;
                _tmpBeneficiare = _cursor.getString(_cursorIndexOfBeneficiare);
                _item.setBeneficiare(_tmpBeneficiare);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block closes the cursor and returns the pooled query whether the loop
            // finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
