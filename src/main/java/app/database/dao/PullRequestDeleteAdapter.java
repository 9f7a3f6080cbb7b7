/*
 * Supplies Room with a DELETE statement for one PullRequest row keyed by id_request.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cd.cabinevirtuelle.models.PullRequest;

public class PullRequestDeleteAdapter extends EntityDeletionOrUpdateAdapter<PullRequest> {
    public final PullRequestDaoImpl pullRequestDao;
    public  PullRequestDeleteAdapter(PullRequestDaoImpl pullRequestDao, RoomDatabase database){
        super(database);
        this.pullRequestDao = pullRequestDao;
    }
    @Override
    public String createQuery(){
        return "DELETE FROM `PullRequest` WHERE `id_request` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PullRequest pullRequest) {
        // Only id_request is bound, so a request with id 3 deletes row 3 regardless of its other
        // fields.
        stmt.bindLong(1, pullRequest.getId_request());
    }

}
