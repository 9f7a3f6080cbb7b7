/*
 * Tells Room how to insert or replace a Codes row: createQuery gives the SQL and bind fills its
 * six placeholders from one entity.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.Codes;

public class CodesInsertionAdapter extends EntityInsertionAdapter<Codes> {
	
	public final CodesDaoImpl codesDao;

	public CodesInsertionAdapter(CodesDaoImpl codesDao, RoomDatabase database){
        super(database);
        this.codesDao = codesDao;
	}
	
	/**
	 * With OR REPLACE, an id_code already in the table makes the existing row be replaced rather
	 * than raise a conflict; inserting id 7 twice leaves one row with the second values.
	 */
	@Override
	public String createQuery(){
		// nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
		return "INSERT OR REPLACE INTO `Codes` (`id_code`,`identifiant`,`telephone`,`code`,`date_genere`,`type_client`)" +
			" VALUES (nullif(?, 0),?,?,?,?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement statement, Codes codes){
		// Positions 1 to 6 follow the column list in createQuery. Each null string is bound as SQL
		// NULL rather than skipped, because the compiled statement is reused across a batch and an
		// unbound slot could keep the previous entity's value.
		statement.bindLong(1, codes.getId_code());
		if(codes.getIdentifiant() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, codes.getIdentifiant());
		}
		if(codes.getTelephone() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, codes.getTelephone());
		}
		if(codes.getCode() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, codes.getCode());
		}
		if(codes.getDate_genere() == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, codes.getDate_genere());
		}
		if(codes.getType_client() == null) {
			statement.bindNull(6);
		} else {
			statement.bindString(6, codes.getType_client());
		}
    }
}
