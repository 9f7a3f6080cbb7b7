package app.database.dao;

import cd.cabinevirtuelle.models.PushRequest;

/**
 * Deletes one PushRequest row by exact equality on id_request.
 */
public class PushRequestDeleteAdapter extends b.x.b_2<PushRequest> {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestDeleteAdapter(PushRequestDaoImpl pushRequestDao, b.x.t database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    @Override
    public String d(){
        return "DELETE FROM `PushRequest` WHERE `id_request` = ?";
    }
}
