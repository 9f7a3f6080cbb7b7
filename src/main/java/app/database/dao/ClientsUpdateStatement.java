package app.database.dao;

public class ClientsUpdateStatement extends b.x.z {
  public final ClientDaoImpl dao;

  public ClientsUpdateStatement(final ClientDaoImpl dao, final b.x.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String d() {
    // Nine placeholders: the eight new values in column order, then id_client last.
    return "update clients set usermname = ?,phoneNumber = ?, adresse = ?,type_abonnement = ?, type_compte = ?, etat = ?, dealer = ?, seuil = ? where id_client like ?";
  }
}
