/*
 * Holds a reusable Room statement that rewrites eight client columns for the row whose id_client
 * matches the last placeholder with LIKE.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ClientsUpdateStatement extends SharedSQLiteStatement {
  public final ClientDaoImpl dao;

  public ClientsUpdateStatement(final ClientDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // date_abonnement, type_client and imei are not in the SET list, so an update leaves them as
    // they were.
    return "update clients set usermname = ?,phoneNumber = ?, adresse = ?,type_abonnement = ?, type_compte = ?, etat = ?, dealer = ?, seuil = ? where id_client like ?";
  }
}
