/*
 * Writes Clients entities with INSERT OR REPLACE. bind copies twelve fields into placeholders 1 to
 * 12, in the same order as the column list in createQuery.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Clients;

public class ClientsInsertionAdapter extends EntityInsertionAdapter<Clients> {
  public final ClientDaoImpl dao;

  public ClientsInsertionAdapter(final ClientDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite choose a key when id_client
    // is an integer primary key. OR REPLACE removes any existing row with a conflicting key before
    // inserting, so re-inserting a client with a known id overwrites it.
    return "INSERT OR REPLACE INTO `Clients` (`id_client`,`usermname`,`phoneNumber`,`adresse`,`date_abonnement`,`type_client`,`type_abonnement`,`type_compte`,`dealer`,`seuil`,`etat`,`imei`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Clients value) {
    // The id is always bound as a long. A value of 0 reaches the nullif in the query and becomes
    // NULL there.
    stmt.bindLong(1, value.getId_client());
    // Each text field is bound with bindNull when it is null and with bindString otherwise; the
    // same check repeats for every string column down to imei at index 12.
    if (value.getUsername() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUsername());
    }
    if (value.getPhoneNumber() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPhoneNumber());
    }
    if (value.getAdresse() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAdresse());
    }
    if (value.getDate_abonnement() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDate_abonnement());
    }
    if (value.getType_client() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getType_client());
    }
    if (value.getType_abonnement() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getType_abonnement());
    }
    if (value.getType_compte() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getType_compte());
    }
    if (value.getDealer() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getDealer());
    }
    // seuil is bound with bindLong and has no null branch, unlike the text columns around it.
    stmt.bindLong(10, value.getSeuil());
    if (value.getEtat() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getEtat());
    }
    if (value.getImei() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getImei());
    }
  }
}
