/*
 * Implements CabineDatabase for Room. It opens the SQLite file through the configured open-helper
 * factory, tracks changes on seven tables, can empty all of them in one transaction, and builds
 * each DAO the first time it is asked for. Each DAO is held in a volatile field that is checked
 * once without a lock and once inside a lock on this instance, so concurrent callers share a
 * single object. The static helpers let outside code reach the inherited mDatabase and mCallbacks
 * fields and start the invalidation tracker.
 */
package cd.cabinevirtuelle.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.ClientDaoImpl;
import app.database.dao.ClientsDao;
import app.database.dao.CodesDao;
import app.database.dao.CodesDaoImpl;
import app.database.dao.NotifDao;
import app.database.dao.NotifDaoImpl;
import app.database.dao.PullRequestDao;
import app.database.dao.PullRequestDaoImpl;
import app.database.dao.PushRequestDao;
import app.database.dao.PushRequestDaoImpl;
import app.database.dao.UsersDao;
import app.database.dao.UsersDaoImpl;

import app.cabine.database.CabineDatabaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class CabineDatabase_Impl extends CabineDatabase {
  /**
   * The field is volatile so that the unlocked null check in the accessor sees a fully built DAO
   * once another thread has stored it.
   */
  public volatile ClientsDao _clientsDao;

  public volatile CodesDao _codesDao;

  public volatile NotifDao _notifDao;

  public volatile PullRequestDao _pullRequestDao;

  public volatile PushRequestDao _pushRequestDao;

  public volatile UsersDao _usersDao;

  // Static accessors to the inherited database state.
  public static SupportSQLiteDatabase setDatabase(CabineDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Stores the database in the inherited mDatabase field and returns the same object, so a
    // caller can assign it and use it in one expression.
    impl.mDatabase = database;
    return database;
  }

  /**
   * These nine accessors all return the same field mCallbacks. The Drop/Create/Open and Check/Size/Get
   * names do not select different lists.
   */
  public static List getCallbacksForDropCheck(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForDropSize(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(CabineDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Forwards to internalInitInvalidationTracker so code outside this class can start change
    // tracking on the given database.
    impl.internalInitInvalidationTracker(database);
  }

  public static List getCallbacksForDropGet(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateCheck(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateSize(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreateGet(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpenCheck(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpenSize(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpenGet(CabineDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The open callback is built first, and the config builder takes it as its last input. The
    // returned helper comes from configuration.sqliteOpenHelperFactory, not from this class.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new CabineDatabaseCallback(this, 3), "52bb3bfb7478add31e8688056b6ac329", "372b31b447c1a5cdc4f4c11575b2a93d");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // configuration.name selects the database file that the helper opens with the callback above.
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps start empty, with no shadow tables and no views, so the tracker watches only the
    // seven table names listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same seven tables that clearAllTables empties, in the same order.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Recharge","Notif","PullRequest","PushRequest","Users","Clients","Codes");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM below
    // are blocking work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction. If anything throws before
      // setTransactionSuccessful, endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Recharge`");
      _db.execSQL("DELETE FROM `Notif`");
      _db.execSQL("DELETE FROM `PullRequest`");
      _db.execSQL("DELETE FROM `PushRequest`");
      _db.execSQL("DELETE FROM `Users`");
      _db.execSQL("DELETE FROM `Clients`");
      _db.execSQL("DELETE FROM `Codes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended. A full WAL checkpoint writes the log
      // back into the database file, then VACUUM shrinks the file, but only when no outer
      // transaction is still open, since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UsersDao usersDao() {
    // Double-checked lazy creation. Once the field is set, the first check skips the lock; inside
    // the lock the field is checked again, so two threads arriving together still build only one
    // UsersDaoImpl.
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDaoImpl(this);
        }
        return _usersDao;
      }
    }
  }

  @Override
  public NotifDao notifDao() {
    // Same double-checked creation as usersDao, building NotifDaoImpl.
    if (_notifDao != null) {
      return _notifDao;
    } else {
      synchronized(this) {
        if(_notifDao == null) {
          _notifDao = new NotifDaoImpl(this);
        }
        return _notifDao;
      }
    }
  }

  @Override
  public PullRequestDao pullRequestDao() {
    // Same double-checked creation, building PullRequestDaoImpl.
    if (_pullRequestDao != null) {
      return _pullRequestDao;
    } else {
      synchronized(this) {
        if(_pullRequestDao == null) {
          _pullRequestDao = new PullRequestDaoImpl(this);
        }
        return _pullRequestDao;
      }
    }
  }

  @Override
  public PushRequestDao pushRequestDao() {
    // Same double-checked creation, building PushRequestDaoImpl.
    if (_pushRequestDao != null) {
      return _pushRequestDao;
    } else {
      synchronized(this) {
        if(_pushRequestDao == null) {
          _pushRequestDao = new PushRequestDaoImpl(this);
        }
        return _pushRequestDao;
      }
    }
  }

  @Override
  public ClientsDao clientsDao() {
    // Same double-checked creation; the instance built is ClientDaoImpl.
    if (_clientsDao != null) {
      return _clientsDao;
    } else {
      synchronized(this) {
        if(_clientsDao == null) {
          _clientsDao = new ClientDaoImpl(this);
        }
        return _clientsDao;
      }
    }
  }

  @Override
  public CodesDao codesDao() {
    // Same double-checked creation, building CodesDaoImpl.
    if (_codesDao != null) {
      return _codesDao;
    } else {
      synchronized(this) {
        if(_codesDao == null) {
          _codesDao = new CodesDaoImpl(this);
        }
        return _codesDao;
      }
    }
  }
}
