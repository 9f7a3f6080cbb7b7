package app.database.dao;

public class PullRequestDeleteQuery extends b.x.z {
    public final PullRequestDaoImpl pullRequestDao;
    public PullRequestDeleteQuery(PullRequestDaoImpl pullRequestDao, b.x.t database){
        super(database);
        this.pullRequestDao = pullRequestDao;
    }

    /**
     * Compares id_request with LIKE, so the bound value is matched as a text pattern.
     */
    @Override
    public String d(){
        String str = "DELETE FROM PullRequest WHERE id_request LIKE ?";
        return str;
    }
}
