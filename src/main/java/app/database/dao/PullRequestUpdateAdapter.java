/*
 * Tells Room how to update a PullRequest row: every column is rewritten from the entity, and the
 * row is found by its id_request.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.PullRequest;

public class PullRequestUpdateAdapter extends EntityDeletionOrUpdateAdapter<PullRequest> {
	public final PullRequestDaoImpl pullRequestDao;
	public PullRequestUpdateAdapter(PullRequestDaoImpl pullRequestDao, RoomDatabase database){
		super(database);
		this.pullRequestDao = pullRequestDao;
	}
	/**
	 * UPDATE OR ABORT stops the statement with an error on a constraint conflict and undoes its
	 * changes, rather than replacing or ignoring.
	 */
	@Override
	public String createQuery(){
		return "UPDATE OR ABORT `PullRequest` SET `id_request` = ?,`date_request` = ?,`operateur` = ?,`qte` = ?,`debiteur` = ?,`type_demande` = ?,`beneficiare` = ? WHERE `id_request` = ?";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, PullRequest pullRequest) {
		// id_request is bound twice, at 1 for SET and at 8 for WHERE, so the row keeps its id;
		// request 4 rewrites only row 4.
		stmt.bindLong(1, pullRequest.getId_request());
		if (pullRequest.getDate_request() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, pullRequest.getDate_request());
		}
		if (pullRequest.getOperateur() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, pullRequest.getOperateur());
		}
		if (pullRequest.getQte() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, pullRequest.getQte());
		}
		if (pullRequest.getDebiteur() == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, pullRequest.getDebiteur());
		}
		if (pullRequest.getType_demande() == null) {
			stmt.bindNull(6);
		} else {
			stmt.bindString(6, pullRequest.getType_demande());
		}
		if (pullRequest.getBeneficiare() == null) {
			stmt.bindNull(7);
		} else {
			stmt.bindString(7, pullRequest.getBeneficiare());
		}
		// If no row has this id the UPDATE matches nothing and changes no data, without raising an
		// error.
		stmt.bindLong(8, pullRequest.getId_request());
	}

}
