/*
 * Holds a reusable Room statement that deletes rows of clients whose id_client matches the single
 * bound value through SQL LIKE.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ClientDeleteStatement extends SharedSQLiteStatement {
  public final ClientDaoImpl dao;

  public ClientDeleteStatement(final ClientDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM clients WHERE id_client LIKE ?";
  }
}
