package app.database.dao;

import cd.cabinevirtuelle.models.Notif;

/**
 * Deletes a Notif row by exact equality on id_notis.
 */
public class NotifDeleteAdapter extends b.x.b_2<Notif> {
    public final NotifDaoImpl notifDao;

    public NotifDeleteAdapter(NotifDaoImpl notifDao, b.x.t database){
        super(database);
        this.notifDao = notifDao;
    }

    @Override
    public String d() {
        return "DELETE FROM `Notif` WHERE `id_notis` = ?";
    }
}
