package app.database.dao;

import cd.cabinevirtuelle.models.Codes;

/**
 * Binds a Codes object to six placeholders that follow the SQL column order, with id_code first.
 */
public class CodesInsertionAdapter extends b.x.c_2<Codes> {
	
	public final CodesDaoImpl codesDao;

	public CodesInsertionAdapter(CodesDaoImpl codesDao, b.x.t database){
        super(database);
        this.codesDao = codesDao;
	}
	
	/**
	 * OR REPLACE overwrites an existing row with the same id_code instead of raising a constraint
	 * error.
	 */
	@Override
	public String d(){
		// nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
		return "INSERT OR REPLACE INTO `Codes` (`id_code`,`identifiant`,`telephone`,`code`,`date_genere`,`type_client`)" +
			" VALUES (nullif(?, 0),?,?,?,?,?)";
	}

	@Override
	public void a(b.z.a.f_2 statement, Codes codes){
		statement.b(1, codes.getId_code());
		if(codes.getIdentifiant() == null) {
			statement.a(2);
		} else {
			statement.a(2, codes.getIdentifiant());
		}
		if(codes.getTelephone() == null) {
			statement.a(3);
		} else {
			statement.a(3, codes.getTelephone());
		}
		if(codes.getCode() == null) {
			statement.a(4);
		} else {
			statement.a(4, codes.getCode());
		}
		if(codes.getDate_genere() == null) {
			statement.a(5);
		} else {
			statement.a(5, codes.getDate_genere());
		}
		if(codes.getType_client() == null) {
			statement.a(6);
		} else {
			statement.a(6, codes.getType_client());
		}
    }
}
