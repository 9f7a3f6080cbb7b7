package app.database.dao;

public class PushRequestDeleteQuery extends b.x.z {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestDeleteQuery(PushRequestDaoImpl pushRequestDao, b.x.t database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    /**
     * Compares id_request with LIKE, so the bound value is matched as a text pattern.
     */
    @Override
    public String d() {
        String query = "DELETE FROM PushRequest WHERE id_request LIKE ?";
        return query;
    }
}
