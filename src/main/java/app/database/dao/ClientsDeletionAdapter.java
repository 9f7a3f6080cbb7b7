/*
 * Deletes Clients entities by primary key. Room compiles the query once and binds each entity's
 * id_client before every execution.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Clients;

public class ClientsDeletionAdapter extends EntityDeletionOrUpdateAdapter<Clients> {
  public final ClientDaoImpl dao;

  public ClientsDeletionAdapter(final ClientDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Matches id_client with "=", so exactly one id is targeted, unlike the LIKE match in
    // ClientDeleteStatement.
    return "DELETE FROM `Clients` WHERE `id_client` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Clients value) {
    // Only the id is bound; every other field of the entity plays no part in the delete.
    stmt.bindLong(1, value.getId_client());
  }
}
