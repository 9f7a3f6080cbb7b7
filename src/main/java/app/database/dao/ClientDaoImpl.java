/*
 * Reads and writes rows of the Clients table through Room and maps each row's columns onto a
 * Clients object. Each read acquires a pooled RoomSQLiteQuery, binds any argument and opens a
 * cursor with DBUtil.query. It closes the cursor and releases the query in a finally block.
 * setEtat, updateClient and deleteById acquire one of the shared statements built in the
 * constructor and bind it by position, while insertClients hands its array to the insertion
 * adapter. All four writes run inside beginTransaction/endTransaction. Lookups by phone or
 * username match with LIKE and read only the first row SQLite yields, giving null or 0 when
 * nothing matches.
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

import cd.cabinevirtuelle.models.Clients;

import java.util.ArrayList;
import java.util.List;

/**
 * The helper fields are created once in the constructor from the same RoomDatabase and reused by
 * every call, so an instance stays tied to that one database.
 */
public final class ClientDaoImpl implements ClientsDao {
  /**
   * Each method calls assertNotSuspendingTransaction on this database before using it, and each
   * write method opens and ends its own transaction on it.
   */
  public final RoomDatabase database;

  /**
   * Used by insertClients, which passes it the whole varargs array inside one transaction.
   */
  public final EntityInsertionAdapter<Clients> clientInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Clients> clientDeleteAdapter;

  /**
   * A compiled statement shared between calls; updateClient binds nine positions into it, so its
   * SQL must declare that many placeholders in the same order.
   */
  public final SharedSQLiteStatement updateClientStatement;

  /**
   * Shared by setEtat, which binds etat at position 1 and the client id at position 2.
   */
  public final SharedSQLiteStatement updateEtatStatement;

  /**
   * Shared by deleteById, which binds the id at position 1.
   */
  public final SharedSQLiteStatement deleteClientStatement;

  public ClientDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.clientInsertionAdapter = new ClientsInsertionAdapter(this, __db);
    this.clientDeleteAdapter = new ClientsDeletionAdapter(this, __db);
    this.updateClientStatement = new ClientsUpdateStatement(this, __db);
    this.updateEtatStatement = new ClientEtatStatement(this, __db);
    this.deleteClientStatement = new ClientDeleteStatement(this, __db);
  }

  @Override
  public Clients getClientById(final int id) {
    // The int id is bound as a long and compared with LIKE, which compares the text forms of both
    // sides; for example, id 12 matches a row whose id_client is 12.
    final String _sql = "select * from Clients WHERE id_client LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room rejects blocking calls made from inside a suspending transaction; this check fails
    // before any query runs.
    database.assertNotSuspendingTransaction();
    // With maybeCopy false the returned cursor is used as is rather than copied first, and the
    // null signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // All twelve column indexes are resolved before moveToFirst, so a table lacking any of these
      // names throws even when no row matches.
      final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_client");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "usermname");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAdresse = CursorUtil.getColumnIndexOrThrow(_cursor, "adresse");
      final int _cursorIndexOfDateAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "date_abonnement");
      final int _cursorIndexOfTypeClient = CursorUtil.getColumnIndexOrThrow(_cursor, "type_client");
      final int _cursorIndexOfTypeAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "type_abonnement");
      final int _cursorIndexOfTypeCompte = CursorUtil.getColumnIndexOrThrow(_cursor, "type_compte");
      final int _cursorIndexOfDealer = CursorUtil.getColumnIndexOrThrow(_cursor, "dealer");
      final int _cursorIndexOfSeuil = CursorUtil.getColumnIndexOrThrow(_cursor, "seuil");
      final int _cursorIndexOfEtat = CursorUtil.getColumnIndexOrThrow(_cursor, "etat");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final Clients _result;
      // Only the first row is mapped; any further rows matching the LIKE are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Clients();
        final int _tmpId_client;
        _tmpId_client = _cursor.getInt(_cursorIndexOfIdClient);
        _result.setId_client(_tmpId_client);
        final String _tmpUsername;
        // For each string column, a stored NULL comes back as null from getString and is passed to
        // its setter unchanged.
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAdresse;
        _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
        _result.setAdresse(_tmpAdresse);
        final String _tmpDate_abonnement;
        _tmpDate_abonnement = _cursor.getString(_cursorIndexOfDateAbonnement);
        _result.setDate_abonnement(_tmpDate_abonnement);
        final String _tmpType_client;
        _tmpType_client = _cursor.getString(_cursorIndexOfTypeClient);
        _result.setType_client(_tmpType_client);
        final String _tmpType_abonnement;
        _tmpType_abonnement = _cursor.getString(_cursorIndexOfTypeAbonnement);
        _result.setType_abonnement(_tmpType_abonnement);
        final String _tmpType_compte;
        _tmpType_compte = _cursor.getString(_cursorIndexOfTypeCompte);
        _result.setType_compte(_tmpType_compte);
        final String _tmpDealer;
        _tmpDealer = _cursor.getString(_cursorIndexOfDealer);
        _result.setDealer(_tmpDealer);
        final int _tmpSeuil;
        // On Android's SQLite cursor a NULL seuil reads as 0 through getInt, so the object cannot
        // tell a NULL seuil from 0.
        _tmpSeuil = _cursor.getInt(_cursorIndexOfSeuil);
        _result.setSeuil(_tmpSeuil);
        final String _tmpEtat;
        _tmpEtat = _cursor.getString(_cursorIndexOfEtat);
        _result.setEtat(_tmpEtat);
        final String _tmpImei;
        _tmpImei = _cursor.getString(_cursorIndexOfImei);
        _result.setImei(_tmpImei);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the etat column of the first client matching the phone number.
  @Override
  public String getEtatByPhone(final String phone) {
    // A null phone is bound as SQL NULL, and phoneNumber LIKE NULL is never true, so the result is
    // null. Otherwise LIKE treats % and _ in phone as wildcards and ignores ASCII case.
    final String _sql = "select etat from Clients WHERE phoneNumber LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // getString(0) works because the query selects one column; a matching row whose etat is NULL
      // also returns null, the same as no match.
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

  /**
   * Returns every client sorted by usermname under SQLite's default binary collation, so "Zoe"
   * sorts before "adam" and NULL names come first. An empty table gives an empty list, not null.
   */
  @Override
  public List<Clients> getAllClients() {
    final String _sql = "select * from Clients order by usermname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_client");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "usermname");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAdresse = CursorUtil.getColumnIndexOrThrow(_cursor, "adresse");
      final int _cursorIndexOfDateAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "date_abonnement");
      final int _cursorIndexOfTypeClient = CursorUtil.getColumnIndexOrThrow(_cursor, "type_client");
      final int _cursorIndexOfTypeAbonnement = CursorUtil.getColumnIndexOrThrow(_cursor, "type_abonnement");
      final int _cursorIndexOfTypeCompte = CursorUtil.getColumnIndexOrThrow(_cursor, "type_compte");
      final int _cursorIndexOfDealer = CursorUtil.getColumnIndexOrThrow(_cursor, "dealer");
      final int _cursorIndexOfSeuil = CursorUtil.getColumnIndexOrThrow(_cursor, "seuil");
      final int _cursorIndexOfEtat = CursorUtil.getColumnIndexOrThrow(_cursor, "etat");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      // The list is presized with getCount; moveToNext starts before the first row, so the loop
      // visits each row once, and three rows produce three objects.
      final List<Clients> _result = new ArrayList<Clients>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Clients _item;
        _item = new Clients();
        final int _tmpId_client;
        _tmpId_client = _cursor.getInt(_cursorIndexOfIdClient);
        _item.setId_client(_tmpId_client);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAdresse;
        _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
        _item.setAdresse(_tmpAdresse);
        final String _tmpDate_abonnement;
        _tmpDate_abonnement = _cursor.getString(_cursorIndexOfDateAbonnement);
        _item.setDate_abonnement(_tmpDate_abonnement);
        final String _tmpType_client;
        _tmpType_client = _cursor.getString(_cursorIndexOfTypeClient);
        _item.setType_client(_tmpType_client);
        final String _tmpType_abonnement;
        _tmpType_abonnement = _cursor.getString(_cursorIndexOfTypeAbonnement);
        _item.setType_abonnement(_tmpType_abonnement);
        final String _tmpType_compte;
        _tmpType_compte = _cursor.getString(_cursorIndexOfTypeCompte);
        _item.setType_compte(_tmpType_compte);
        final String _tmpDealer;
        _tmpDealer = _cursor.getString(_cursorIndexOfDealer);
        _item.setDealer(_tmpDealer);
        final int _tmpSeuil;
        _tmpSeuil = _cursor.getInt(_cursorIndexOfSeuil);
        _item.setSeuil(_tmpSeuil);
        final String _tmpEtat;
        _tmpEtat = _cursor.getString(_cursorIndexOfEtat);
        _item.setEtat(_tmpEtat);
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

  /**
   * Arguments are bound by position: etat at 1 and idClient at 2. This order must match the
   * placeholders in the SQL of updateEtatStatement.
   */
  @Override
  public void setEtat(final String etat, final int idClient) {
    // The assertion and acquire come before beginTransaction. The shared statement is released in
    // the finally block so that the next call can reuse it.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateEtatStatement.acquire();
    int _argIndex = 1;
    if (etat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, etat);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idClient);
    database.beginTransaction();
    try {
      // If execution throws, database.setTransactionSuccessful() is skipped, and the finally block
      // still calls database.endTransaction() and passes _stmt back to updateEtatStatement.
      _stmt.executeUpdateDelete();
      // Reached only if executeUpdateDelete returns; its affected-row count is discarded, so the
      // caller cannot tell whether any row changed.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateEtatStatement.release(_stmt);
    }
  }

  /**
   * There are nine positional arguments: the seven strings at 1 to 7, seuil at 8 and id at 9.
   * Reordering the parameters or the placeholders of updateClientStatement breaks this mapping. A
   * null string is bound as SQL NULL.
   */
  @Override
  public void updateClient(final String username, final String phone, final String adresse,
      final String type_abonnement, final String type_compte, final String etat, final String dealer,
      final int seuil, final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateClientStatement.acquire();
    int _argIndex = 1;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 3;
    if (adresse == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adresse);
    }
    _argIndex = 4;
    if (type_abonnement == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type_abonnement);
    }
    _argIndex = 5;
    if (type_compte == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type_compte);
    }
    _argIndex = 6;
    if (etat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, etat);
    }
    _argIndex = 7;
    if (dealer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dealer);
    }
    _argIndex = 8;
    // seuil and id are ints widened to long by bindLong; for example, seuil 500 is bound as the
    // integer 500.
    _stmt.bindLong(_argIndex, seuil);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, id);
    // All nine values are bound before beginTransaction, so the transaction covers only the single
    // executeUpdateDelete call.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateClientStatement.release(_stmt);
    }
  }

  /**
   * All clients in the array are written inside one try block. An exception skips
   * database.setTransactionSuccessful() but still reaches database.endTransaction().
   */
  @Override
  public void insertClients(final Clients... clients) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An empty array writes nothing but still commits the empty transaction; the array order is
      // the order of insertion.
      clientInsertionAdapter.insert(clients);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Reads the seuil column of the first client matching the phone number, 0 if none.
  @Override
  public int getSeuilByPhone(final String phone) {
    // A null phone binds NULL, which LIKE never matches, so the result is 0. A matching row whose
    // seuil is 0 or NULL also yields 0, so the caller cannot tell these cases apart.
    final String _sql = "select seuil from Clients WHERE phoneNumber LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Returns one entry per client, duplicates included, in the same usermname order as
   * getAllClients; NULL names appear as null elements.
   */
  @Override
  public List<String> getAllUsernames() {
    final String _sql = "select usermname from Clients order by usermname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds id at position 1 and commits in its own transaction; the affected-row count is
   * discarded, so the caller gets no signal when nothing was removed.
   */
  @Override
  public void deleteById(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteClientStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteClientStatement.release(_stmt);
    }
  }

  // Reads the username of the first client matching the phone number.
  @Override
  public String getUsernameByPhone(final String phone) {
    // Uses the same binding and first-row rule as getEtatByPhone: a null phone or no match returns
    // null.
    final String _sql = "select usermname from Clients WHERE phoneNumber LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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

  // Counts the clients matching the phone number.
  @Override
  public int countByPhone(final String phone) {
    // count(*) returns one row even when nothing matches, so the result is that row's value. A
    // null phone counts 0, and a pattern such as 12% counts every number starting with 12.
    final String _sql = "select count(*) from Clients WHERE phoneNumber LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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

  // Reads the phone number of the first client matching the username.
  @Override
  public String getPhoneByUsername(final String username) {
    // Matches usermname with LIKE, so "alice" also matches "ALICE" under SQLite's default ASCII
    // case folding; with several matches only the first row SQLite yields is read.
    final String _sql = "select phoneNumber from Clients WHERE usermname LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
