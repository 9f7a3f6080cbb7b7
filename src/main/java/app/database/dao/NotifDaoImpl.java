package app.database.dao;

import cd.cabinevirtuelle.models.Notif;

public final class NotifDaoImpl implements NotifDao {
    public final b.x.t database;
    public final b.x.c_2<Notif> insertionAdapter;
    public final b.x.b_2<Notif> deleteAdapter;

    public NotifDaoImpl(b.x.t db){
        database = db;
        insertionAdapter = new NotifInsertionAdapter(this, db);
        deleteAdapter = new NotifDeleteAdapter(this, db);
    }
    /**
     * All notifs in the call are inserted inside one try block. An exception skips database.l()
     * but still reaches database.e().
     */
    @Override
    public void insertNotifs(Notif... notifs){
        database.b();
        database.c();
        try{
            insertionAdapter.a(notifs);
            database.l();
        } finally {
            database.e();
        }
    }
}
