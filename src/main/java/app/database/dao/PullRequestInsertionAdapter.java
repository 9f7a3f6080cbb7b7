package app.database.dao;

import cd.cabinevirtuelle.models.PullRequest;

/**
 * Binds a PullRequest to seven placeholders in column order. qte is bound as a string, like the
 * other text columns.
 */
public class PullRequestInsertionAdapter extends b.x.c_2<PullRequest> {
    public final PullRequestDaoImpl pullRequestDao;

    public PullRequestInsertionAdapter(PullRequestDaoImpl pullRequestDao, b.x.t database){
        super(database);
        this.pullRequestDao = pullRequestDao;
    }

    /**
     * OR REPLACE overwrites an existing row with the same id_request, so every column takes the
     * new values.
     */
    @Override
    public String d(){
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new one
        return "INSERT OR REPLACE INTO `PullRequest` (`id_request`,`date_request`,`operateur`,`qte`,`debiteur`,`type_demande`,`beneficiare`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void a(b.z.a.f_2 statement, PullRequest pullRequest){
        // Positions 1 to 7 follow the column list in d(), and changing one requires changing the
        // other. Each null value is stored as SQL NULL.
        statement.b(1, pullRequest.getId_request());
        if(pullRequest.getDate_request() == null){
            statement.a(2);
        } else {
            statement.a(2, pullRequest.getDate_request());
        }
        if(pullRequest.getOperateur() == null){
            statement.a(3);
        } else {
            statement.a(3, pullRequest.getOperateur());
        }
        if(pullRequest.getQte() == null){
            statement.a(4);
        } else {
            statement.a(4, pullRequest.getQte());
        }
        if(pullRequest.getDebiteur() == null){
            statement.a(5);
        } else {
            statement.a(5, pullRequest.getDebiteur());
        }
        if(pullRequest.getType_demande() == null){
            statement.a(6);
        } else {
            statement.a(6, pullRequest.getType_demande());
        }
        if(pullRequest.getBeneficiare() == null){
            statement.a(7);
        } else {
            statement.a(7, pullRequest.getBeneficiare());
        }
    }
}
