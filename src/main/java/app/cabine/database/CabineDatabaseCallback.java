package app.cabine.database;

import b.x.b.e_2;
import b.x.t;
import b.x.v;

import cd.cabinevirtuelle.database.CabineDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Lifecycle hooks for the database: create, drop, open and validate the seven tables listed in the
 * CREATE statements below.
 */
public class CabineDatabaseCallback extends v.a_2  {

    public final CabineDatabase_Impl database;

    /**
     * The version goes to the superclass; the schema checked in g is the one expected at that
     * version.
     */
    public CabineDatabaseCallback(CabineDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates every table and records the schema identity hash.
    @Override
    public void a(b.z.a.b_2 db) {
        // IF NOT EXISTS lets these statements run again over existing tables without failing.
        // AUTOINCREMENT keeps ids from deleted rows from being handed out again.
        db.b("CREATE TABLE IF NOT EXISTS `Recharge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operateur` TEXT, `qte` TEXT, `destinateur` TEXT, `date_request` TEXT, `status` TEXT)");
        db.b("CREATE TABLE IF NOT EXISTS `Notif` (`id_notis` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `date_notis` TEXT)");
        // beneficiare is NOT NULL here and in PushRequest, so an insert that omits it fails.
        db.b("CREATE TABLE IF NOT EXISTS `PullRequest` (`id_request` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_request` TEXT, `operateur` TEXT, `qte` TEXT, `debiteur` TEXT, `type_demande` TEXT, `beneficiare` TEXT NOT NULL)");
        db.b("CREATE TABLE IF NOT EXISTS `PushRequest` (`id_request` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_request` TEXT, `operateur` TEXT, `qte` TEXT, `debiteur` TEXT, `type_demande` TEXT, `beneficiare` TEXT NOT NULL)");
        db.b("CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nom_complet` TEXT, `phone_number` TEXT, `type_compte` TEXT, `type_abonnement` TEXT, `dureeAbonnement` TEXT, `dealer` TEXT, `password` TEXT, `date_abonnement` TEXT, `imei` TEXT)");
        // seuil is the only non-key column declared NOT NULL in Clients.
        db.b("CREATE TABLE IF NOT EXISTS `Clients` (`id_client` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `usermname` TEXT, `phoneNumber` TEXT, `adresse` TEXT, `date_abonnement` TEXT, `type_client` TEXT, `type_abonnement` TEXT, `type_compte` TEXT, `dealer` TEXT, `seuil` INTEGER NOT NULL, `etat` TEXT, `imei` TEXT)");
        db.b("CREATE TABLE IF NOT EXISTS `Codes` (`id_code` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifiant` TEXT, `telephone` TEXT, `code` TEXT, `date_genere` TEXT, `type_client` TEXT)");
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id means the table keeps a single row, and rerunning replaces the hash rather
        // than adding a row.
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52bb3bfb7478add31e8688056b6ac329')");
    }

    // Drops every table, then notifies the registered callbacks.
    @Override
    public void b(b.z.a.b_2 db) {
        // IF EXISTS keeps the drop from failing when a table was never created.
        db.b("DROP TABLE IF EXISTS `Recharge`");
        db.b("DROP TABLE IF EXISTS `Notif`");
        db.b("DROP TABLE IF EXISTS `PullRequest`");
        db.b("DROP TABLE IF EXISTS `PushRequest`");
        db.b("DROP TABLE IF EXISTS `Users`");
        db.b("DROP TABLE IF EXISTS `Clients`");
        db.b("DROP TABLE IF EXISTS `Codes`");
        if (CabineDatabase_Impl.a(database) != null) {
            final int size = CabineDatabase_Impl.b(database).size();
            for (int i = 0; i < size; i++) {
                ((t.b_2) CabineDatabase_Impl.d(database).get(i)).b(db);
            }
        }
    }

    // Notifies the registered callbacks.
    @Override
    public void c(b.z.a.b_2 db) {
        if (CabineDatabase_Impl.e(database) != null) {
            final int size = CabineDatabase_Impl.f(database).size();
            for (int i = 0; i < size; i++) {
                ((t.b_2) CabineDatabase_Impl.g(database).get(i)).a(db);
            }
        }
    }

    // Hands the database to the generated implementation, then notifies the registered callbacks.
    @Override
    public void d(b.z.a.b_2 db) {
        // The database is handed over before the callbacks run.
        CabineDatabase_Impl.a(database, db);
        CabineDatabase_Impl.b(database, db);
        if (CabineDatabase_Impl.h(database) != null) {
            final int size = CabineDatabase_Impl.i(database).size();
            for (int i = 0; i < size; i++) {
                ((t.b_2) CabineDatabase_Impl.c(database).get(i)).c(db);
            }
        }
    }

    @Override
    public void e(b.z.a.b_2 db) {

    }

    @Override
    public void f(b.z.a.b_2 db) {
        b.x.b.c_2.a(db);
    }

    // Checks each table against the expected schema.
    @Override
    public v.b_2 g(b.z.a.b_2 db) {
        // Each map is sized to the table's column count, six here.
        HashMap<String, e_2.a_2> _columnsRecharge = new HashMap<String, e_2.a_2>(6);
        // true matches NOT NULL in the CREATE statement and 1 marks the primary key, so any change
        // to the CREATE statement in a must be made here too.
        _columnsRecharge.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecharge.put("operateur", new e_2.a_2("operateur", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("qte", new e_2.a_2("qte", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("destinateur", new e_2.a_2("destinateur", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("date_request", new e_2.a_2("date_request", "TEXT", false, 0, null, 1));
        _columnsRecharge.put("status", new e_2.a_2("status", "TEXT", false, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices.
        HashSet<e_2.b_2> _foreignKeysRecharge = new HashSet<e_2.b_2>(0);
        HashSet<e_2.d_2> _indicesRecharge = new HashSet<e_2.d_2>(0);
        e_2 _infoRecharge = new e_2("Recharge", _columnsRecharge, _foreignKeysRecharge, _indicesRecharge);
        e_2 _existingRecharge = e_2.a(db, "Recharge");
        // The check stops at the first mismatch, so later tables are not checked until this one
        // matches.
        if (!_infoRecharge.equals(_existingRecharge)) {
            // The message names the table and its model class, then prints the expected and found
            // descriptions.
            return new v.b_2(false, "Recharge(cd.cabinevirtuelle.models.Recharge).\n"
                    + " Expected:\n" + _infoRecharge + "\n"
                    + " Found:\n" + _existingRecharge);
        }
        HashMap<String, e_2.a_2> _columnsNotif = new HashMap<String, e_2.a_2>(3);
        _columnsNotif.put("id_notis", new e_2.a_2("id_notis", "INTEGER", true, 1, null, 1));
        _columnsNotif.put("message", new e_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsNotif.put("date_notis", new e_2.a_2("date_notis", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> _foreignKeysNotif = new HashSet<e_2.b_2>(0);
        HashSet<e_2.d_2> _indicesNotif = new HashSet<e_2.d_2>(0);
        e_2 _infoNotif = new e_2("Notif", _columnsNotif, _foreignKeysNotif, _indicesNotif);
        e_2 _existingNotif = e_2.a(db, "Notif");
        if (!_infoNotif.equals(_existingNotif)) {
            return new v.b_2(false, "Notif(cd.cabinevirtuelle.models.Notif).\n"
                    + " Expected:\n" + _infoNotif + "\n"
                    + " Found:\n" + _existingNotif);
        }
        HashMap<String, e_2.a_2> _columnsPullRequest = new HashMap<String, e_2.a_2>(7);
        _columnsPullRequest.put("id_request", new e_2.a_2("id_request", "INTEGER", true, 1, null, 1));
        _columnsPullRequest.put("date_request", new e_2.a_2("date_request", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("operateur", new e_2.a_2("operateur", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("qte", new e_2.a_2("qte", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("debiteur", new e_2.a_2("debiteur", "TEXT", false, 0, null, 1));
        _columnsPullRequest.put("type_demande", new e_2.a_2("type_demande", "TEXT", false, 0, null, 1));
        // true here mirrors the NOT NULL on beneficiare in the CREATE statement.
        _columnsPullRequest.put("beneficiare", new e_2.a_2("beneficiare", "TEXT", true, 0, null, 1));
        HashSet<e_2.b_2> _foreignKeysPullRequest = new HashSet<e_2.b_2>(0);
        HashSet<e_2.d_2> _indicesPullRequest = new HashSet<e_2.d_2>(0);
        e_2 _infoPullRequest = new e_2("PullRequest", _columnsPullRequest, _foreignKeysPullRequest, _indicesPullRequest);
        e_2 _existingPullRequest = e_2.a(db, "PullRequest");
        if (!_infoPullRequest.equals(_existingPullRequest)) {
            return new v.b_2(false, "PullRequest(cd.cabinevirtuelle.models.PullRequest).\n"
                    + " Expected:\n" + _infoPullRequest + "\n"
                    + " Found:\n" + _existingPullRequest);
        }
        HashMap<String, e_2.a_2> _columnsPushRequest = new HashMap<String, e_2.a_2>(7);
        _columnsPushRequest.put("id_request", new e_2.a_2("id_request", "INTEGER", true, 1, null, 1));
        _columnsPushRequest.put("date_request", new e_2.a_2("date_request", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("operateur", new e_2.a_2("operateur", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("qte", new e_2.a_2("qte", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("debiteur", new e_2.a_2("debiteur", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("type_demande", new e_2.a_2("type_demande", "TEXT", false, 0, null, 1));
        _columnsPushRequest.put("beneficiare", new e_2.a_2("beneficiare", "TEXT", true, 0, null, 1));
        HashSet<e_2.b_2> _foreignKeysPushRequest = new HashSet<e_2.b_2>(0);
        HashSet<e_2.d_2> _indicesPushRequest = new HashSet<e_2.d_2>(0);
        e_2 _infoPushRequest = new e_2("PushRequest", _columnsPushRequest, _foreignKeysPushRequest, _indicesPushRequest);
        e_2 _existingPushRequest = e_2.a(db, "PushRequest");
        if (!_infoPushRequest.equals(_existingPushRequest)) {
            return new v.b_2(false, "PushRequest(cd.cabinevirtuelle.models.PushRequest).\n"
                    + " Expected:\n" + _infoPushRequest + "\n"
                    + " Found:\n" + _existingPushRequest);
        }
        // Ten columns, matching the ten in the Users CREATE statement.
        HashMap<String, e_2.a_2> _columnsUsers = new HashMap<String, e_2.a_2>(10);
        _columnsUsers.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("nom_complet", new e_2.a_2("nom_complet", "TEXT", false, 0, null, 1));
        _columnsUsers.put("phone_number", new e_2.a_2("phone_number", "TEXT", false, 0, null, 1));
        _columnsUsers.put("type_compte", new e_2.a_2("type_compte", "TEXT", false, 0, null, 1));
        _columnsUsers.put("type_abonnement", new e_2.a_2("type_abonnement", "TEXT", false, 0, null, 1));
        _columnsUsers.put("dureeAbonnement", new e_2.a_2("dureeAbonnement", "TEXT", false, 0, null, 1));
        _columnsUsers.put("dealer", new e_2.a_2("dealer", "TEXT", false, 0, null, 1));
        _columnsUsers.put("password", new e_2.a_2("password", "TEXT", false, 0, null, 1));
        _columnsUsers.put("date_abonnement", new e_2.a_2("date_abonnement", "TEXT", false, 0, null, 1));
        _columnsUsers.put("imei", new e_2.a_2("imei", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> _foreignKeysUsers = new HashSet<e_2.b_2>(0);
        HashSet<e_2.d_2> _indicesUsers = new HashSet<e_2.d_2>(0);
        e_2 _infoUsers = new e_2("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        e_2 _existingUsers = e_2.a(db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
            return new v.b_2(false, "Users(cd.cabinevirtuelle.models.Users).\n"
                    + " Expected:\n" + _infoUsers + "\n"
                    + " Found:\n" + _existingUsers);
        }
        // Twelve columns, matching the twelve in the Clients CREATE statement.
        HashMap<String, e_2.a_2> _columnsClients = new HashMap<String, e_2.a_2>(12);
        _columnsClients.put("id_client", new e_2.a_2("id_client", "INTEGER", true, 1, null, 1));
        _columnsClients.put("usermname", new e_2.a_2("usermname", "TEXT", false, 0, null, 1));
        _columnsClients.put("phoneNumber", new e_2.a_2("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsClients.put("adresse", new e_2.a_2("adresse", "TEXT", false, 0, null, 1));
        _columnsClients.put("date_abonnement", new e_2.a_2("date_abonnement", "TEXT", false, 0, null, 1));
        _columnsClients.put("type_client", new e_2.a_2("type_client", "TEXT", false, 0, null, 1));
        _columnsClients.put("type_abonnement", new e_2.a_2("type_abonnement", "TEXT", false, 0, null, 1));
        _columnsClients.put("type_compte", new e_2.a_2("type_compte", "TEXT", false, 0, null, 1));
        _columnsClients.put("dealer", new e_2.a_2("dealer", "TEXT", false, 0, null, 1));
        // seuil is the only non-key column flagged true in any table besides beneficiare.
        _columnsClients.put("seuil", new e_2.a_2("seuil", "INTEGER", true, 0, null, 1));
        _columnsClients.put("etat", new e_2.a_2("etat", "TEXT", false, 0, null, 1));
        _columnsClients.put("imei", new e_2.a_2("imei", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> _foreignKeysClients = new HashSet<e_2.b_2>(0);
        HashSet<e_2.d_2> _indicesClients = new HashSet<e_2.d_2>(0);
        e_2 _infoClients = new e_2("Clients", _columnsClients, _foreignKeysClients, _indicesClients);
        e_2 _existingClients = e_2.a(db, "Clients");
        if (!_infoClients.equals(_existingClients)) {
            return new v.b_2(false, "Clients(cd.cabinevirtuelle.models.Clients).\n"
                    + " Expected:\n" + _infoClients + "\n"
                    + " Found:\n" + _existingClients);
        }
        HashMap<String, e_2.a_2> _columnsCodes = new HashMap<String, e_2.a_2>(6);
        _columnsCodes.put("id_code", new e_2.a_2("id_code", "INTEGER", true, 1, null, 1));
        _columnsCodes.put("identifiant", new e_2.a_2("identifiant", "TEXT", false, 0, null, 1));
        _columnsCodes.put("telephone", new e_2.a_2("telephone", "TEXT", false, 0, null, 1));
        _columnsCodes.put("code", new e_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsCodes.put("date_genere", new e_2.a_2("date_genere", "TEXT", false, 0, null, 1));
        _columnsCodes.put("type_client", new e_2.a_2("type_client", "TEXT", false, 0, null, 1));
        HashSet<e_2.b_2> _foreignKeysCodes = new HashSet<e_2.b_2>(0);
        HashSet<e_2.d_2> _indicesCodes = new HashSet<e_2.d_2>(0);
        e_2 _infoCodes = new e_2("Codes", _columnsCodes, _foreignKeysCodes, _indicesCodes);
        e_2 _existingCodes = e_2.a(db, "Codes");
        if (!_infoCodes.equals(_existingCodes)) {
            return new v.b_2(false, "Codes(cd.cabinevirtuelle.models.Codes).\n"
                    + " Expected:\n" + _infoCodes + "\n"
                    + " Found:\n" + _existingCodes);
        }
        // Reached only when all seven tables matched.
        return new v.b_2(true, null);
    }

}
