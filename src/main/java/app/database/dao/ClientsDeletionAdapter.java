package app.database.dao;

import cd.cabinevirtuelle.models.Clients;

public class ClientsDeletionAdapter extends b.x.b_2<Clients> {
  public final ClientDaoImpl dao;

  public ClientsDeletionAdapter(final ClientDaoImpl dao, final b.x.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String d() {
    // Rows are matched on id_client alone.
    return "DELETE FROM `Clients` WHERE `id_client` = ?";
  }
}
