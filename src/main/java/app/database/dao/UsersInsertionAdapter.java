package app.database.dao;

import cd.cabinevirtuelle.models.Users;

public class UsersInsertionAdapter extends b.x.c_2<Users> {
  public final UsersDaoImpl dao;

  public UsersInsertionAdapter(final UsersDaoImpl dao, final b.x.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String d() {
    // INSERT OR REPLACE overwrites a row whose key already exists. nullif turns an id of 0 into
    // NULL: id 0 binds NULL, id 7 binds 7.
    return "INSERT OR REPLACE INTO `Users` (`id`,`nom_complet`,`phone_number`,`type_compte`,`type_abonnement`,`dureeAbonnement`,`dealer`,`password`,`date_abonnement`,`imei`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(final b.z.a.f_2 stmt, final Users value) {
    // Placeholder indexes 1 to 10 follow the column list above. The id is bound with no null
    // check, and each string field is bound as NULL when absent.
    stmt.b(1, value.getId());
    if (value.getNom_complet() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getNom_complet());
    }
    if (value.getPhone_number() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getPhone_number());
    }
    if (value.getType_compte() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getType_compte());
    }
    if (value.getType_abonnement() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.getType_abonnement());
    }
    if (value.getDureeAbonnement() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.getDureeAbonnement());
    }
    if (value.getDealer() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getDealer());
    }
    if (value.getPassword() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getPassword());
    }
    if (value.getDate_abonnement() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getDate_abonnement());
    }
    if (value.getImei() == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.getImei());
    }
  }
}
