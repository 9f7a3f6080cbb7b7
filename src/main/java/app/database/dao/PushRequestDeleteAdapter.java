/*
 * Supplies Room with a DELETE statement for one PushRequest row keyed by id_request.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.PushRequest;

public class PushRequestDeleteAdapter extends EntityDeletionOrUpdateAdapter<PushRequest> {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestDeleteAdapter(PushRequestDaoImpl pushRequestDao, RoomDatabase database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    @Override
    public String createQuery(){
        return "DELETE FROM `PushRequest` WHERE `id_request` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PushRequest pushRequest) {
        // Only id_request is bound, so a request with id 3 deletes row 3 regardless of its other
        // fields.
        stmt.bindLong(1, pushRequest.getId_request());
    }
}
