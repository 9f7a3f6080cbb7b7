package app.database.dao;

import cd.cabinevirtuelle.models.PushRequest;

/**
 * Binds a PushRequest to seven placeholders in column order. A null field is stored as SQL NULL.
 */
public class PushRequestInsertionAdapter extends b.x.c_2<PushRequest> {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestInsertionAdapter(PushRequestDaoImpl pushRequestDao, b.x.t database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    /**
     * OR REPLACE overwrites an existing row with the same id_request, so all columns take the new
     * values.
     */
    @Override
    public String d(){
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
        return "INSERT OR REPLACE INTO `PushRequest` (`id_request`,`date_request`,`operateur`,`qte`,`debiteur`,`type_demande`,`beneficiare`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void a(b.z.a.f_2 statement, PushRequest pushRequest){
        // Positions 1 to 7 must match the column list in d(). Reordering one without the other
        // shifts values into the wrong columns.
        statement.b(1, pushRequest.getId_request());
        if (pushRequest.getDate_request() == null) {
            statement.a(2);
        } else {
            statement.a(2, pushRequest.getDate_request());
        }
        if (pushRequest.getOperateur() == null) {
            statement.a(3);
        } else {
            statement.a(3, pushRequest.getOperateur());
        }
        if (pushRequest.getQte() == null) {
            statement.a(4);
        } else {
            statement.a(4, pushRequest.getQte());
        }
        if (pushRequest.getDebiteur() == null) {
            statement.a(5);
        } else {
            statement.a(5, pushRequest.getDebiteur());
        }
        if (pushRequest.getType_demande() == null) {
            statement.a(6);
        } else {
            statement.a(6, pushRequest.getType_demande());
        }
        if (pushRequest.getBeneficiare() == null) {
            statement.a(7);
        } else {
            statement.a(7, pushRequest.getBeneficiare());
        }
    }
}
