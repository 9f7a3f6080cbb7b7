package app.database.dao;

public class ClientEtatStatement extends b.x.z {
  public final ClientDaoImpl dao;

  public ClientEtatStatement(final ClientDaoImpl dao, final b.x.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String d() {
    // Changes only etat. The first placeholder is etat and the second is the client id.
    return "update clients set etat = ? where id_client like ?";
  }
}
