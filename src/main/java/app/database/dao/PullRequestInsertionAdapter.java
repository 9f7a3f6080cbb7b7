/*
 * Tells Room how to insert or replace a PullRequest row. createQuery supplies an INSERT OR REPLACE
 * over seven columns, and bind copies one entity's fields into those placeholders in column order.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.PullRequest;

public class PullRequestInsertionAdapter extends EntityInsertionAdapter<PullRequest> {
    public final PullRequestDaoImpl pullRequestDao;

    public PullRequestInsertionAdapter(PullRequestDaoImpl pullRequestDao, RoomDatabase database){
        super(database);
        this.pullRequestDao = pullRequestDao;
    }

    /**
     * OR REPLACE makes an existing id_request overwrite its row rather than fail; inserting
     * request 9 twice leaves one row holding the values of the second call.
     */
    @Override
    public String createQuery(){
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
        return "INSERT OR REPLACE INTO `PullRequest` (`id_request`,`date_request`,`operateur`,`qte`,`debiteur`,`type_demande`,`beneficiare`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PullRequest pullRequest){
        // Positions 1 to 7 follow the column list in createQuery(), and changing one requires
        // changing the other. Each null value is stored as SQL NULL.
        statement.bindLong(1, pullRequest.getId_request());
        // Every field after the id, qte included, is a string with the same null check. Binding
        // NULL explicitly matters because the compiled statement is reused across a batch, and a
        // slot left unbound could keep the previous entity's value.
        if(pullRequest.getDate_request() == null){
            statement.bindNull(2);
        } else {
            statement.bindString(2, pullRequest.getDate_request());
        }
        if(pullRequest.getOperateur() == null){
            statement.bindNull(3);
        } else {
            statement.bindString(3, pullRequest.getOperateur());
        }
        if(pullRequest.getQte() == null){
            statement.bindNull(4);
        } else {
            statement.bindString(4, pullRequest.getQte());
        }
        if(pullRequest.getDebiteur() == null){
            statement.bindNull(5);
        } else {
            statement.bindString(5, pullRequest.getDebiteur());
        }
        if(pullRequest.getType_demande() == null){
            statement.bindNull(6);
        } else {
            statement.bindString(6, pullRequest.getType_demande());
        }
        if(pullRequest.getBeneficiare() == null){
            statement.bindNull(7);
        } else {
            statement.bindString(7, pullRequest.getBeneficiare());
        }
    }
}
