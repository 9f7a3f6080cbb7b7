/*
 * A shared, reusable statement that deletes PushRequest rows whose id_request matches one argument
 * compared with LIKE.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class PushRequestDeleteQuery extends SharedSQLiteStatement {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestDeleteQuery(PushRequestDaoImpl pushRequestDao, RoomDatabase database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    @Override
    public String createQuery() {
        // The single placeholder must be bound at position 1; LIKE compares text forms, so binding
        // 4 matches the row with id 4.
        String query = "DELETE FROM PushRequest WHERE id_request LIKE ?";
        return query;
    }
}
