package app.database.dao;

import cd.cabinevirtuelle.models.Clients;

public class ClientsInsertionAdapter extends b.x.c_2<Clients> {
  public final ClientDaoImpl dao;

  public ClientsInsertionAdapter(final ClientDaoImpl dao, final b.x.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String d() {
    // Column names are used as stored, including `usermname`. nullif maps id_client 0 to NULL, and
    // other ids are bound as given. A row with an existing key is replaced.
    return "INSERT OR REPLACE INTO `Clients` (`id_client`,`usermname`,`phoneNumber`,`adresse`,`date_abonnement`,`type_client`,`type_abonnement`,`type_compte`,`dealer`,`seuil`,`etat`,`imei`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(final b.z.a.f_2 stmt, final Clients value) {
    // Indexes 1 to 12 follow the column list. id_client and seuil are bound with no null check,
    // and other fields are bound as NULL when absent.
    stmt.b(1, value.getId_client());
    if (value.getUsername() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getUsername());
    }
    if (value.getPhoneNumber() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getPhoneNumber());
    }
    if (value.getAdresse() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getAdresse());
    }
    if (value.getDate_abonnement() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.getDate_abonnement());
    }
    if (value.getType_client() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.getType_client());
    }
    if (value.getType_abonnement() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getType_abonnement());
    }
    if (value.getType_compte() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getType_compte());
    }
    if (value.getDealer() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getDealer());
    }
    stmt.b(10, value.getSeuil());
    if (value.getEtat() == null) {
      stmt.a(11);
    } else {
      stmt.a(11, value.getEtat());
    }
    if (value.getImei() == null) {
      stmt.a(12);
    } else {
      stmt.a(12, value.getImei());
    }
  }
}
