/*
 * Reads and writes PushRequest rows through one RoomDatabase. Inserts go through an insertion
 * adapter inside a transaction. Reads acquire a pooled RoomSQLiteQuery, bind any argument, walk
 * the cursor and release both in finally. Deletion by id reuses one shared delete statement. The
 * adapters and that statement are built once in the constructor against the same __db, and each
 * public method calls assertNotSuspendingTransaction before it touches the database.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.PushRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushRequestDaoImpl implements PushRequestDao {
  // The database that every query, adapter and shared statement in this class runs against.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PushRequest> __insertionAdapterOfPushRequest;

  public final EntityDeletionOrUpdateAdapter<PushRequest> __deletionAdapterOfPushRequest;

  public final EntityDeletionOrUpdateAdapter<PushRequest> __updateAdapterOfPushRequest;

  public final SharedSQLiteStatement __deleteStatement;

  // Each helper receives this DAO and the same database. They are created once here and reused on
  // every call, not rebuilt per operation.
  public PushRequestDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushRequest = new PushRequestInsertionAdapter(this, __db);
    this.__deletionAdapterOfPushRequest = new PushRequestDeleteAdapter(this, __db);
    this.__updateAdapterOfPushRequest = new PushRequestUpdateAdapter(this, __db);
    this.__deleteStatement = new PushRequestDeleteQuery(this, __db);
  }

  // All given requests go through one insertion adapter call. __db.setTransactionSuccessful() runs
  // only if that call returns normally, and __db.endTransaction() runs in every case.
  @Override
  public void insertPushRequests(PushRequest... pushRequests) {
    // Room's guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushRequest.insert(pushRequests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByPhone(String phone) {
    // The phone is used as a LIKE pattern, so % and _ in it act as wildcards. For example, "0812%"
    // counts every request whose debiteur starts with 0812.
    final String _sql = "SELECT COUNT(*) FROM PushRequest WHERE debiteur LIKE ?";
    // Takes a pooled query with one argument slot. It goes back to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL. "debiteur LIKE NULL" is never true, so the count comes out 0.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even when nothing matches, so getInt gives 0 then. The else
      // branch only covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PushRequest> getAllPushRequests() {
    // date_request is read back as a String, so DESC orders by SQLite's comparison of the stored
    // values, which is text order for text values.
    final String _sql = "SELECT * FROM PushRequest ORDER BY date_request DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent from the result, so a table without any
      // of these seven columns fails here instead of leaving a field unset.
      final int _cursorIndexOfIdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "id_request");
      final int _cursorIndexOfDateRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "date_request");
      final int _cursorIndexOfOperateur = CursorUtil.getColumnIndexOrThrow(_cursor, "operateur");
      final int _cursorIndexOfQte = CursorUtil.getColumnIndexOrThrow(_cursor, "qte");
      final int _cursorIndexOfDebiteur = CursorUtil.getColumnIndexOrThrow(_cursor, "debiteur");
      final int _cursorIndexOfTypeDemande = CursorUtil.getColumnIndexOrThrow(_cursor, "type_demande");
      final int _cursorIndexOfBeneficiare = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiare");
      // Sized to the row count. An empty table yields an empty list, never null.
      final List<PushRequest> _result = new ArrayList<PushRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushRequest _item;
        _item = new PushRequest();
        final int _tmpId_request;
        _tmpId_request = _cursor.getInt(_cursorIndexOfIdRequest);
        _item.setId_request(_tmpId_request);
        final String _tmpDate_request;
        _tmpDate_request = _cursor.getString(_cursorIndexOfDateRequest);
        _item.setDate_request(_tmpDate_request);
        final String _tmpOperateur;
        _tmpOperateur = _cursor.getString(_cursorIndexOfOperateur);
        _item.setOperateur(_tmpOperateur);
        final String _tmpQte;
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deletePushRequest(int request_id) {
    __db.assertNotSuspendingTransaction();
    // _stmt comes from the one shared __deleteStatement. It is passed back to it in finally, after
    // __db.endTransaction(), even if execution throws.
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    // Binds the id as the only argument of the shared delete query.
    _stmt.bindLong(_argIndex, request_id);
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded. Deleting an id that does not exist changes
      // nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
    }
  }
}
