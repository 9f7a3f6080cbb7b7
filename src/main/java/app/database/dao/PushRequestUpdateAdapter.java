/*
 * Tells Room how to update a PushRequest row. All seven columns are rewritten from the entity, and
 * the row to change is located by the same entity's id_request.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.PushRequest;

public class PushRequestUpdateAdapter extends EntityDeletionOrUpdateAdapter<PushRequest> {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestUpdateAdapter(PushRequestDaoImpl pushRequestDao, RoomDatabase database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    /**
     * UPDATE OR ABORT stops the statement with an error on a constraint conflict and undoes its
     * changes, rather than replacing or ignoring.
     */
    @Override
    public String createQuery(){
        return "UPDATE OR ABORT `PushRequest` SET `id_request` = ?,`date_request` = ?,`operateur` = ?,`qte` = ?,`debiteur` = ?,`type_demande` = ?,`beneficiare` = ? WHERE `id_request` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PushRequest pushRequest) {
        // Positions 1 to 7 follow the SET list in createQuery, with the id first so that SET
        // writes it back unchanged.
        stmt.bindLong(1, pushRequest.getId_request());
        if (pushRequest.getDate_request() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, pushRequest.getDate_request());
        }
        if (pushRequest.getOperateur() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, pushRequest.getOperateur());
        }
        if (pushRequest.getQte() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, pushRequest.getQte());
        }
        if (pushRequest.getDebiteur() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, pushRequest.getDebiteur());
        }
        if (pushRequest.getType_demande() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, pushRequest.getType_demande());
        }
        if (pushRequest.getBeneficiare() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, pushRequest.getBeneficiare());
        }
        // Position 8 feeds the WHERE clause, so request 4 rewrites only row 4. If no row has that
        // id, nothing changes and no error is raised.
        stmt.bindLong(8, pushRequest.getId_request());
    }
}
