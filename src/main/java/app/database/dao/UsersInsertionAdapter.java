/*
 * Writes Users entities with INSERT OR REPLACE. bind copies ten fields into placeholders 1 to 10,
 * in the order of the column list in createQuery.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Users;

public class UsersInsertionAdapter extends EntityInsertionAdapter<Users> {
  public final UsersDaoImpl dao;

  public UsersInsertionAdapter(final UsersDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL instead of an id of 0, which lets SQLite choose a key when id is an
    // integer primary key. OR REPLACE overwrites any row with a conflicting key.
    return "INSERT OR REPLACE INTO `Users` (`id`,`nom_complet`,`phone_number`,`type_compte`,`type_abonnement`,`dureeAbonnement`,`dealer`,`password`,`date_abonnement`,`imei`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Users value) {
    // The id is bound as a long. A value of 0 becomes NULL through nullif in the query.
    stmt.bindLong(1, value.getId());
    // Every text field is bound with bindNull when it is null and with bindString otherwise; the
    // same check repeats for each column down to imei at index 10.
    if (value.getNom_complet() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getNom_complet());
    }
    if (value.getPhone_number() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPhone_number());
    }
    if (value.getType_compte() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getType_compte());
    }
    if (value.getType_abonnement() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getType_abonnement());
    }
    if (value.getDureeAbonnement() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDureeAbonnement());
    }
    if (value.getDealer() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getDealer());
    }
    if (value.getPassword() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getPassword());
    }
    if (value.getDate_abonnement() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getDate_abonnement());
    }
    if (value.getImei() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getImei());
    }
  }
}
