/*
 * Tells Room how to insert or replace a Notif row, with createQuery giving the SQL and bind
 * filling its three placeholders.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Notif;

public class NotifInsertionAdapter extends EntityInsertionAdapter<Notif> {
    public final NotifDaoImpl notifDao;

    public NotifInsertionAdapter(NotifDaoImpl notifDao, RoomDatabase database){
        super(database);
        this.notifDao = notifDao;
    }

    /**
     * OR REPLACE means a Notif whose id_notis is already stored overwrites that row instead of
     * failing.
     */
    @Override
    public String createQuery(){
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
        return "INSERT OR REPLACE INTO `Notif` (`id_notis`,`message`,`date_notis`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Notif notif){
        // Positions follow the column list: id at 1, message at 2 and date_notis at 3. Null
        // strings are bound as SQL NULL.
        statement.bindLong(1, notif.getId_notis());
        if(notif.getMessage() == null) statement.bindNull(2);
        else statement.bindString(2, notif.getMessage());
        if(notif.getDate_notis() == null) statement.bindNull(3);
        else statement.bindString(3, notif.getDate_notis());
    }
}
