package app.database.dao;

import cd.cabinevirtuelle.models.PullRequest;

public class PullRequestUpdateAdapter extends b.x.b_2<PullRequest> {
	public final PullRequestDaoImpl pullRequestDao;
	public PullRequestUpdateAdapter(PullRequestDaoImpl pullRequestDao, b.x.t database){
		super(database);
		this.pullRequestDao = pullRequestDao;
	}
	/**
	 * There are eight placeholders: seven for SET in column order, and the eighth selects the row
	 * by id_request. OR ABORT fails this statement on a constraint violation.
	 */
	@Override
	public String d(){
		return "UPDATE OR ABORT `PullRequest` SET `id_request` = ?,`date_request` = ?,`operateur` = ?,`qte` = ?,`debiteur` = ?,`type_demande` = ?,`beneficiare` = ? WHERE `id_request` = ?";
	}

}
