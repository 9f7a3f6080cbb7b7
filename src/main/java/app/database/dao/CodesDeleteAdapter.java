/*
 * Supplies Room with a DELETE statement for one Codes row and binds that row's id_code as its only
 * argument.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Codes;

public class CodesDeleteAdapter extends EntityDeletionOrUpdateAdapter<Codes> {
    public final CodesDaoImpl codesDao;
    public CodesDeleteAdapter(CodesDaoImpl codesDao, RoomDatabase database){
        super(database);
        this.codesDao = codesDao;
    }

    @Override
    public String createQuery(){
        return "DELETE FROM `Codes` WHERE `id_code` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Codes codes) {
        // Only the id is read, so a Codes object with id 5 deletes row 5 whatever its other fields
        // hold.
        stmt.bindLong(1, codes.getId_code());
    }
}
