/*
 * Deletes Users entities by primary key. Room compiles the query once and binds each entity's id
 * before every execution.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Users;

public class UsersDeletionAdapter extends EntityDeletionOrUpdateAdapter<Users> {
  public final UsersDaoImpl dao;

  public UsersDeletionAdapter(final UsersDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Matches the id with "=", so each entity removes at most one row.
    return "DELETE FROM `Users` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Users value) {
    // Only the id is bound; every other field of the entity is ignored.
    stmt.bindLong(1, value.getId());
  }
}
