package app.database.dao;

import cd.cabinevirtuelle.models.PullRequest;

/**
 * Deletes one PullRequest row by exact equality on id_request.
 */
public class PullRequestDeleteAdapter extends b.x.b_2<PullRequest> {
    public final PullRequestDaoImpl pullRequestDao;
    public  PullRequestDeleteAdapter(PullRequestDaoImpl pullRequestDao, b.x.t database){
        super(database);
        this.pullRequestDao = pullRequestDao;
    }
    @Override
    public String d(){
        return "DELETE FROM `PullRequest` WHERE `id_request` = ?";
    }

}
