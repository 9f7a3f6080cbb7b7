/*
 * Defines the schema hooks that RoomOpenHelper calls as it creates, upgrades and opens the
 * database: table creation, destructive drop, open-time wiring and schema validation.
 * createAllTables and onValidateSchema describe the same seven tables, one as SQL and one as
 * TableInfo objects, so the two must change together. The hooks that fire callbacks,
 * dropAllTables, onCreate and onOpen, read their callback lists from the CabineDatabase_Impl in
 * the database field. Each takes the count first and then invokes the callbacks in index order.
 * The identity hash stored in room_master_table stays beside the tables so later opens can tell
 * whether the file matches this schema.
 */
package app.cabine.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cd.cabinevirtuelle.database.CabineDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * RoomOpenHelper drives this delegate. On first creation it calls createAllTables and then
 * onCreate. On an upgrade that has a migration path it calls onPreMigrate, the migrations,
 * onValidateSchema and onPostMigrate. On an upgrade without one it calls dropAllTables and then
 * createAllTables.
 */
public class CabineDatabaseCallback extends RoomOpenHelper.Delegate  {

    /**
     * Every hook shares this one instance: the callback lists read in dropAllTables, onCreate and
     * onOpen, and both hand-offs in onOpen, all go through it.
     */
    public final CabineDatabase_Impl database;

    /**
     * The version goes to the superclass; the schema checked in onValidateSchema is the one expected
     * at that version.
     */
    public CabineDatabaseCallback(CabineDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates every table and records the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing Recharge table untouched even if its columns are
        // outdated, so only onValidateSchema catches a stale shape. AUTOINCREMENT keeps SQLite
        // from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Recharge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operateur` TEXT, `qte` TEXT, `destinateur` TEXT, `date_request` TEXT, `status` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notif` (`id_notis` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `date_notis` TEXT)");
        // beneficiare is the only NOT NULL data column here and in PushRequest, so an insert that
        // leaves it out fails; onValidateSchema expects the same flag for both tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PullRequest` (`id_request` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_request` TEXT, `operateur` TEXT, `qte` TEXT, `debiteur` TEXT, `type_demande` TEXT, `beneficiare` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PushRequest` (`id_request` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_request` TEXT, `operateur` TEXT, `qte` TEXT, `debiteur` TEXT, `type_demande` TEXT, `beneficiare` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nom_complet` TEXT, `phone_number` TEXT, `type_compte` TEXT, `type_abonnement` TEXT, `dureeAbonnement` TEXT, `dealer` TEXT, `password` TEXT, `date_abonnement` TEXT, `imei` TEXT)");
        // seuil is INTEGER NOT NULL with no default, so every insert into Clients must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Clients` (`id_client` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `usermname` TEXT, `phoneNumber` TEXT, `adresse` TEXT, `date_abonnement` TEXT, `type_client` TEXT, `type_abonnement` TEXT, `type_compte` TEXT, `dealer` TEXT, `seuil` INTEGER NOT NULL, `etat` TEXT, `imei` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Codes` (`id_code` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifiant` TEXT, `telephone` TEXT, `code` TEXT, `date_genere` TEXT, `type_client` TEXT)");
        // dropAllTables never drops room_master_table, so it survives a destructive rebuild.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
        // again after dropAllTables overwrites the stored hash instead of failing on the primary
        // key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52bb3bfb7478add31e8688056b6ac329')");
    }

    // Drops every table, then notifies the registered callbacks.
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the seven entity tables are dropped; room_master_table stays, and the
        // createAllTables that follows replaces its hash row.
        db.execSQL("DROP TABLE IF EXISTS `Recharge`");
        db.execSQL("DROP TABLE IF EXISTS `Notif`");
        db.execSQL("DROP TABLE IF EXISTS `PullRequest`");
        db.execSQL("DROP TABLE IF EXISTS `PushRequest`");
        db.execSQL("DROP TABLE IF EXISTS `Users`");
        db.execSQL("DROP TABLE IF EXISTS `Clients`");
        db.execSQL("DROP TABLE IF EXISTS `Codes`");
        // Callbacks fire only after all seven tables are gone, so an onDestructiveMigration
        // callback finds none of them; a null result skips notification entirely.
        if (CabineDatabase_Impl.getCallbacksForDropCheck(database) != null) {
            // The count is read once before the loop, while the list itself is fetched again on
            // every pass and each entry is cast to RoomDatabase.Callback.
            final int size = CabineDatabase_Impl.getCallbacksForDropSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) CabineDatabase_Impl.getCallbacksForDropGet(database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    // Notifies the registered callbacks.
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // RoomOpenHelper runs createAllTables before this hook, so callbacks can already use the
        // new tables; with a null list no callback is notified.
        if (CabineDatabase_Impl.getCallbacksForCreateCheck(database) != null) {
            final int size = CabineDatabase_Impl.getCallbacksForCreateSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) CabineDatabase_Impl.getCallbacksForCreateGet(database).get(i)).onCreate(db);
            }
        }
    }

    // Hands the database to the generated implementation, then notifies the registered callbacks.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Both calls come before the callbacks, so each callback's onOpen runs only after
        // setDatabase and initInvalidationTracker have received this connection.
        CabineDatabase_Impl.setDatabase(database, db);
        CabineDatabase_Impl.initInvalidationTracker(database, db);
        if (CabineDatabase_Impl.getCallbacksForOpenCheck(database) != null) {
            final int size = CabineDatabase_Impl.getCallbacksForOpenSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) CabineDatabase_Impl.getCallbacksForOpenGet(database).get(i)).onOpen(db);
            }
        }
    }

    /**
     * Left empty, so nothing runs after schema validation at the end of an upgrade.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {

    }

    /**
     * Called before the migration steps run. dropFtsSyncTriggers removes any FTS sync triggers in
     * the file, and none of the tables in createAllTables is an FTS table.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Checks each table against the expected schema.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Tables are checked in a fixed order and the method returns at the first mismatch. For
        // example, a Users table without imei yields a failure naming Users, and Clients and Codes
        // are never read. Each map is sized to its table's column count, 6 here.
        HashMap<String, TableInfo.Column> _columnsRecharge = new HashMap<String, TableInfo.Column>(6);
        // true matches NOT NULL in the CREATE statement and 1 marks the primary key, so any change
        // to the CREATE statement in createAllTables must be made here too.
        _columnsRecharge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // null is the expected default value; no column in any CREATE statement declares a
        // DEFAULT.
        _columnsRecharge.put("operateur", new TableInfo.Column("operateur", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("qte", new TableInfo.Column("qte", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("destinateur", new TableInfo.Column("destinateur", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("date_request", new TableInfo.Column("date_request", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // The empty sets mean no foreign keys and no indices are expected, matching the CREATE
        // statement, which declares neither.
        HashSet<TableInfo.ForeignKey> _foreignKeysRecharge = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesRecharge = new HashSet<TableInfo.Index>(0);
        TableInfo _infoRecharge = new TableInfo("Recharge", _columnsRecharge, _foreignKeysRecharge, _indicesRecharge);
        // TableInfo.read inspects the live table. The comparison goes by table name and by a
        // column map keyed on name, so column order in the file does not affect it.
        TableInfo _existingRecharge = TableInfo.read(db, "Recharge");
        if (!_infoRecharge.equals(_existingRecharge)) {
            // RoomOpenHelper raises an error carrying this text when the result is false. The text
            // names the table and its model class, then the expected and found descriptions, so
            // the differing column can be spotted.
            return new RoomOpenHelper.ValidationResult(false, "Recharge(cd.cabinevirtuelle.models.Recharge).\n"
                    + " Expected:\n" + _infoRecharge + "\n"
                    + " Found:\n" + _existingRecharge);
        }
        // Notif expects three columns, all nullable except the key id_notis.
        HashMap<String, TableInfo.Column> _columnsNotif = new HashMap<String, TableInfo.Column>(3);
        _columnsNotif.put("id_notis", new TableInfo.Column("id_notis", "INTEGER", true, 1, null, 1));
        _columnsNotif.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNotif.put("date_notis", new TableInfo.Column("date_notis", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysNotif = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesNotif = new HashSet<TableInfo.Index>(0);
        TableInfo _infoNotif = new TableInfo("Notif", _columnsNotif, _foreignKeysNotif, _indicesNotif);
        TableInfo _existingNotif = TableInfo.read(db, "Notif");
        if (!_infoNotif.equals(_existingNotif)) {
            return new RoomOpenHelper.ValidationResult(false, "Notif(cd.cabinevirtuelle.models.Notif).\n"
                    + " Expected:\n" + _infoNotif + "\n"
                    + " Found:\n" + _existingNotif);
        }
        HashMap<String, TableInfo.Column> _columnsPullRequest = new HashMap<String, TableInfo.Column>(7);
        _columnsPullRequest.put("id_request", new TableInfo.Column("id_request", "INTEGER", true, 1, null, 1));
        _columnsPullRequest.put("date_request", new TableInfo.Column("date_request", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("operateur", new TableInfo.Column("operateur", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("qte", new TableInfo.Column("qte", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("debiteur", new TableInfo.Column("debiteur", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("type_demande", new TableInfo.Column("type_demande", "TEXT", false, 0, null, 1));
        // beneficiare is the one non-key column expected NOT NULL, mirroring the PullRequest
        // CREATE statement.
        _columnsPullRequest.put("beneficiare", new TableInfo.Column("beneficiare", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysPullRequest = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesPullRequest = new HashSet<TableInfo.Index>(0);
        TableInfo _infoPullRequest = new TableInfo("PullRequest", _columnsPullRequest, _foreignKeysPullRequest, _indicesPullRequest);
        TableInfo _existingPullRequest = TableInfo.read(db, "PullRequest");
        if (!_infoPullRequest.equals(_existingPullRequest)) {
            return new RoomOpenHelper.ValidationResult(false, "PullRequest(cd.cabinevirtuelle.models.PullRequest).\n"
                    + " Expected:\n" + _infoPullRequest + "\n"
                    + " Found:\n" + _existingPullRequest);
        }
        // PushRequest is checked against the same seven columns as PullRequest, in its own block
        // so each table reports its own mismatch.
        HashMap<String, TableInfo.Column> _columnsPushRequest = new HashMap<String, TableInfo.Column>(7);
        _columnsPushRequest.put("id_request", new TableInfo.Column("id_request", "INTEGER", true, 1, null, 1));
        _columnsPushRequest.put("date_request", new TableInfo.Column("date_request", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("operateur", new TableInfo.Column("operateur", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("qte", new TableInfo.Column("qte", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("debiteur", new TableInfo.Column("debiteur", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("type_demande", new TableInfo.Column("type_demande", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("beneficiare", new TableInfo.Column("beneficiare", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysPushRequest = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesPushRequest = new HashSet<TableInfo.Index>(0);
        TableInfo _infoPushRequest = new TableInfo("PushRequest", _columnsPushRequest, _foreignKeysPushRequest, _indicesPushRequest);
        TableInfo _existingPushRequest = TableInfo.read(db, "PushRequest");
        if (!_infoPushRequest.equals(_existingPushRequest)) {
            return new RoomOpenHelper.ValidationResult(false, "PushRequest(cd.cabinevirtuelle.models.PushRequest).\n"
                    + " Expected:\n" + _infoPushRequest + "\n"
                    + " Found:\n" + _existingPushRequest);
        }
        // Users expects ten columns, imei among them; a Users table that lacks any of them fails
        // here.
        HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(10);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("nom_complet", new TableInfo.Column("nom_complet", "TEXT", false, 0, null, 1));
        _columnsUsers.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsUsers.put("type_compte", new TableInfo.Column("type_compte", "TEXT", false, 0, null, 1));
        _columnsUsers.put("type_abonnement", new TableInfo.Column("type_abonnement", "TEXT", false, 0, null, 1));
        _columnsUsers.put("dureeAbonnement", new TableInfo.Column("dureeAbonnement", "TEXT", false, 0, null, 1));
        _columnsUsers.put("dealer", new TableInfo.Column("dealer", "TEXT", false, 0, null, 1));
        _columnsUsers.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUsers.put("date_abonnement", new TableInfo.Column("date_abonnement", "TEXT", false, 0, null, 1));
        _columnsUsers.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        TableInfo _existingUsers = TableInfo.read(db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
            return new RoomOpenHelper.ValidationResult(false, "Users(cd.cabinevirtuelle.models.Users).\n"
                    + " Expected:\n" + _infoUsers + "\n"
                    + " Found:\n" + _existingUsers);
        }
        HashMap<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(12);
        _columnsClients.put("id_client", new TableInfo.Column("id_client", "INTEGER", true, 1, null, 1));
        _columnsClients.put("usermname", new TableInfo.Column("usermname", "TEXT", false, 0, null, 1));
        _columnsClients.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsClients.put("adresse", new TableInfo.Column("adresse", "TEXT", false, 0, null, 1));
        _columnsClients.put("date_abonnement", new TableInfo.Column("date_abonnement", "TEXT", false, 0, null, 1));
        _columnsClients.put("type_client", new TableInfo.Column("type_client", "TEXT", false, 0, null, 1));
        _columnsClients.put("type_abonnement", new TableInfo.Column("type_abonnement", "TEXT", false, 0, null, 1));
        _columnsClients.put("type_compte", new TableInfo.Column("type_compte", "TEXT", false, 0, null, 1));
        _columnsClients.put("dealer", new TableInfo.Column("dealer", "TEXT", false, 0, null, 1));
        // seuil is the only non-key column in Clients expected NOT NULL, and its type must read
        // back as INTEGER.
        _columnsClients.put("seuil", new TableInfo.Column("seuil", "INTEGER", true, 0, null, 1));
        _columnsClients.put("etat", new TableInfo.Column("etat", "TEXT", false, 0, null, 1));
        _columnsClients.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
        TableInfo _infoClients = new TableInfo("Clients", _columnsClients, _foreignKeysClients, _indicesClients);
        TableInfo _existingClients = TableInfo.read(db, "Clients");
        if (!_infoClients.equals(_existingClients)) {
            return new RoomOpenHelper.ValidationResult(false, "Clients(cd.cabinevirtuelle.models.Clients).\n"
                    + " Expected:\n" + _infoClients + "\n"
                    + " Found:\n" + _existingClients);
        }
        // Codes expects six columns, all nullable except the key id_code.
        HashMap<String, TableInfo.Column> _columnsCodes = new HashMap<String, TableInfo.Column>(6);
        _columnsCodes.put("id_code", new TableInfo.Column("id_code", "INTEGER", true, 1, null, 1));
        _columnsCodes.put("identifiant", new TableInfo.Column("identifiant", "TEXT", false, 0, null, 1));
        _columnsCodes.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, 1));
        _columnsCodes.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsCodes.put("date_genere", new TableInfo.Column("date_genere", "TEXT", false, 0, null, 1));
        _columnsCodes.put("type_client", new TableInfo.Column("type_client", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysCodes = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesCodes = new HashSet<TableInfo.Index>(0);
        TableInfo _infoCodes = new TableInfo("Codes", _columnsCodes, _foreignKeysCodes, _indicesCodes);
        TableInfo _existingCodes = TableInfo.read(db, "Codes");
        if (!_infoCodes.equals(_existingCodes)) {
            return new RoomOpenHelper.ValidationResult(false, "Codes(cd.cabinevirtuelle.models.Codes).\n"
                    + " Expected:\n" + _infoCodes + "\n"
                    + " Found:\n" + _existingCodes);
        }
        // Reached only when all seven comparisons succeed; a passing result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

}
