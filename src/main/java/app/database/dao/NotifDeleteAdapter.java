/*
 * Supplies Room with a DELETE statement for one Notif row and binds that row's id_notis as its
 * only argument.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Notif;

public class NotifDeleteAdapter extends EntityDeletionOrUpdateAdapter<Notif> {
    public final NotifDaoImpl notifDao;

    public NotifDeleteAdapter(NotifDaoImpl notifDao, RoomDatabase database){
        super(database);
        this.notifDao = notifDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Notif` WHERE `id_notis` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Notif notif) {
        // Only the id is read, so a Notif with id 3 deletes row 3 whatever its message holds.
        stmt.bindLong(1, notif.getId_notis());
    }
}
