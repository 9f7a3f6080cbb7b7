package app.database.dao;

public class ClientDeleteStatement extends b.x.z {
  public final ClientDaoImpl dao;

  public ClientDeleteStatement(final ClientDaoImpl dao, final b.x.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String d() {
    // One placeholder, the client id, compared with LIKE, so % and _ in the bound value act as
    // wildcards.
    return "DELETE FROM clients WHERE id_client LIKE ?";
  }
}
