package app.database.dao;

import cd.cabinevirtuelle.models.Notif;

/**
 * Binds a Notif as id_notis, message and date_notis, in that order. A null message or date is
 * stored as SQL NULL.
 */
public class NotifInsertionAdapter extends b.x.c_2<Notif> {
    public final NotifDaoImpl notifDao;

    public NotifInsertionAdapter(NotifDaoImpl notifDao, b.x.t database){
        super(database);
        this.notifDao = notifDao;
    }

    /**
     * OR REPLACE overwrites an existing row with the same id_notis.
     */
    @Override
    public String d(){
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
        return "INSERT OR REPLACE INTO `Notif` (`id_notis`,`message`,`date_notis`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void a(b.z.a.f_2 statement, Notif notif){
        statement.b(1, notif.getId_notis());
        if(notif.getMessage() == null) statement.a(2);
        else statement.a(2, notif.getMessage());
        if(notif.getDate_notis() == null) statement.a(3);
        else statement.a(3, notif.getDate_notis());
    }
}
