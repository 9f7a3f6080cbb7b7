package app.database.dao;

import cd.cabinevirtuelle.models.PushRequest;

public class PushRequestUpdateAdapter extends b.x.b_2<PushRequest> {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestUpdateAdapter(PushRequestDaoImpl pushRequestDao, b.x.t database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    /**
     * There are eight placeholders: seven for SET in column order, and the eighth selects the row
     * by id_request. OR ABORT fails this statement on a constraint violation.
     */
    @Override
    public String d(){
        return "UPDATE OR ABORT `PushRequest` SET `id_request` = ?,`date_request` = ?,`operateur` = ?,`qte` = ?,`debiteur` = ?,`type_demande` = ?,`beneficiare` = ? WHERE `id_request` = ?";
    }
}
