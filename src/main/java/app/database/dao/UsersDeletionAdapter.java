package app.database.dao;

import cd.cabinevirtuelle.models.Users;

public class UsersDeletionAdapter extends b.x.b_2<Users> {
  public final UsersDaoImpl dao;

  public UsersDeletionAdapter(final UsersDaoImpl dao, final b.x.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String d() {
    // The WHERE clause holds only id, so rows are matched by id alone.
    return "DELETE FROM `Users` WHERE `id` = ?";
  }
}
