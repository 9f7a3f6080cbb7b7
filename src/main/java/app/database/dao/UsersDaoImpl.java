/*
 * Reads and writes Users rows through one RoomDatabase. insertUsers passes every given user to the
 * insertion adapter inside a single transaction. The read methods share one pattern: acquire a
 * pooled RoomSQLiteQuery, bind any argument, run it with DBUtil.query, copy columns into Users
 * objects or a single value, then close the cursor and release the query in finally. getAllUsers
 * returns every row, findUserByPhone returns at most one, and getFirstDealer returns one column of
 * one row, with null when nothing is found.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cd.cabinevirtuelle.models.Users;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDaoImpl implements UsersDao {
  // The database that all adapters and queries of this class use.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Users> __insertionAdapterOfUsers;

  public final EntityDeletionOrUpdateAdapter<Users> __deletionAdapterOfUsers;

  // Both adapters are built once against this DAO and __db and reused for every call.
  public UsersDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsers = new UsersInsertionAdapter(this, __db);
    this.__deletionAdapterOfUsers = new UsersDeletionAdapter(this, __db);
  }

  // All given users go through one insertion adapter call. __db.setTransactionSuccessful() runs
  // only if that call returns normally, and __db.endTransaction() runs in every case.
  @Override
  public void insertUsers(Users... users) {
    // Rows are written with INSERT OR REPLACE through the adapter, so a user whose id matches an
    // existing row replaces that row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsers.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Users> getAllUsers() {
    // No ORDER BY is given, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM Users";
    // A pooled query with no argument slots; it is released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The ten column indexes are resolved once, before the loop. getColumnIndexOrThrow throws if
      // the result lacks any of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNomComplet = CursorUtil.getColumnIndexOrThrow(_cursor, "nom_complet");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfTypeCompte = CursorUtil.getColumnIndexOrThrow(_cursor, "type_compte");
      final int _cursorIndexOfTypeAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "type_abonnement");
      final int _cursorIndexOfDureeAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "dureeAbonnement");
      final int _cursorIndexOfDealer = CursorUtil.getColumnIndexOrThrow(_cursor, "dealer");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfDateAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "date_abonnement");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<Users> _result = new ArrayList<Users>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Users _item;
        // Each row gets a fresh Users object, filled field by field through its setters.
        _item = new Users();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNom_complet;
        _tmpNom_complet = _cursor.getString(_cursorIndexOfNomComplet);
        _item.setNom_complet(_tmpNom_complet);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhone_number(_tmpPhone_number);
        final String _tmpType_compte;
        _tmpType_compte = _cursor.getString(_cursorIndexOfTypeCompte);
        _item.setType_compte(_tmpType_compte);
        final String _tmpType_abonnement;
        _tmpType_abonnement = _cursor.getString(_cursorIndexOfTypeAbonnement);
        _item.setType_abonnement(_tmpType_abonnement);
        final String _tmpDureeAbonnement;
        _tmpDureeAbonnement = _cursor.getString(_cursorIndexOfDureeAbonnement);
        _item.setDureeAbonnement(_tmpDureeAbonnement);
        final String _tmpDealer;
        _tmpDealer = _cursor.getString(_cursorIndexOfDealer);
        _item.setDealer(_tmpDealer);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpDate_abonnement;
        _tmpDate_abonnement = _cursor.getString(_cursorIndexOfDateAbonnement);
        _item.setDate_abonnement(_tmpDate_abonnement);
        final String _tmpImei;
        _tmpImei = _cursor.getString(_cursorIndexOfImei);
        _item.setImei(_tmpImei);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Users findUserByPhone(String phone) {
    // The phone acts as a LIKE pattern, so wildcards in it can match several users. For example,
    // "%" matches every row with a non-null phone_number.
    final String _sql = "SELECT * FROM Users WHERE phone_number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL, which matches no row, so the method returns null.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNomComplet = CursorUtil.getColumnIndexOrThrow(_cursor, "nom_complet");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfTypeCompte = CursorUtil.getColumnIndexOrThrow(_cursor, "type_compte");
      final int _cursorIndexOfTypeAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "type_abonnement");
      final int _cursorIndexOfDureeAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "dureeAbonnement");
      final int _cursorIndexOfDealer = CursorUtil.getColumnIndexOrThrow(_cursor, "dealer");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfDateAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "date_abonnement");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final Users _result;
      // Only the first matching row is read, and any further matches are ignored. When nothing
      // matches, the result is null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new Users();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpNom_complet;
        _tmpNom_complet = _cursor.getString(_cursorIndexOfNomComplet);
        _result.setNom_complet(_tmpNom_complet);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhone_number(_tmpPhone_number);
        final String _tmpType_compte;
        _tmpType_compte = _cursor.getString(_cursorIndexOfTypeCompte);
        _result.setType_compte(_tmpType_compte);
        final String _tmpType_abonnement;
        _tmpType_abonnement = _cursor.getString(_cursorIndexOfTypeAbonnement);
        _result.setType_abonnement(_tmpType_abonnement);
        final String _tmpDureeAbonnement;
        _tmpDureeAbonnement = _cursor.getString(_cursorIndexOfDureeAbonnement);
        _result.setDureeAbonnement(_tmpDureeAbonnement);
        final String _tmpDealer;
        _tmpDealer = _cursor.getString(_cursorIndexOfDealer);
        _result.setDealer(_tmpDealer);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpDate_abonnement;
        _tmpDate_abonnement = _cursor.getString(_cursorIndexOfDateAbonnement);
        _result.setDate_abonnement(_tmpDate_abonnement);
        final String _tmpImei;
        _tmpImei = _cursor.getString(_cursorIndexOfImei);
        _result.setImei(_tmpImei);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs whether the mapping succeeded or threw, so neither the cursor nor the pooled query is
      // left open.
      _statement.release();
    }
  }

  @Override
  public String getFirstDealer() {
    // LIMIT 1 without ORDER BY leaves unspecified which user's dealer is returned when there are
    // several users.
    final String _sql = "select dealer from Users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty Users table returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
