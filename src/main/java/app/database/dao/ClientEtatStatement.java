/*
 * Holds a reusable Room statement that sets etat on clients rows. The first placeholder is the new
 * etat, and the second is matched against id_client with LIKE.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ClientEtatStatement extends SharedSQLiteStatement {
  public final ClientDaoImpl dao;

  public ClientEtatStatement(final ClientDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "update clients set etat = ? where id_client like ?";
  }
}
