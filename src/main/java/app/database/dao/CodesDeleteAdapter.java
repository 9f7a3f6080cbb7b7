package app.database.dao;

import cd.cabinevirtuelle.models.Codes;

/**
 * Deletes a Codes row by exact equality on id_code.
 */
public class CodesDeleteAdapter extends b.x.b_2<Codes> {
    public final CodesDaoImpl codesDao;
    public CodesDeleteAdapter(CodesDaoImpl codesDao, b.x.t database){
        super(database);
        this.codesDao = codesDao;
    }

    @Override
    public String d(){
        return "DELETE FROM `Codes` WHERE `id_code` = ?";
    }
}
