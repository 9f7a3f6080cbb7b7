/*
 * Tells Room how to insert or replace a PushRequest row. createQuery supplies an INSERT OR REPLACE
 * over the same seven columns the PullRequest adapter uses, aimed at the PushRequest table. bind
 * copies one entity's fields into the placeholders.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.PushRequest;

public class PushRequestInsertionAdapter extends EntityInsertionAdapter<PushRequest> {
    public final PushRequestDaoImpl pushRequestDao;

    public PushRequestInsertionAdapter(PushRequestDaoImpl pushRequestDao, RoomDatabase database){
        super(database);
        this.pushRequestDao = pushRequestDao;
    }

    /**
     * OR REPLACE makes an existing id_request overwrite its row rather than fail; inserting
     * request 9 twice leaves one row holding the values of the second call.
     */
    @Override
    public String createQuery(){
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
        return "INSERT OR REPLACE INTO `PushRequest` (`id_request`,`date_request`,`operateur`,`qte`,`debiteur`,`type_demande`,`beneficiare`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PushRequest pushRequest){
        // Positions 1 to 7 must match the column list in createQuery(). Reordering one without
        // the other shifts values into the wrong columns.
        statement.bindLong(1, pushRequest.getId_request());
        // Each string field, qte included, is bound as SQL NULL when null. The compiled statement
        // is reused across a batch, so binding NULL explicitly keeps a slot from holding the
        // previous entity's value.
        if (pushRequest.getDate_request() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pushRequest.getDate_request());
        }
        if (pushRequest.getOperateur() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, pushRequest.getOperateur());
        }
        if (pushRequest.getQte() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, pushRequest.getQte());
        }
        if (pushRequest.getDebiteur() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, pushRequest.getDebiteur());
        }
        if (pushRequest.getType_demande() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, pushRequest.getType_demande());
        }
        if (pushRequest.getBeneficiare() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, pushRequest.getBeneficiare());
        }
    }
}
