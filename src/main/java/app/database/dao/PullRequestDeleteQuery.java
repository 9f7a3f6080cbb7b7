/*
 * A shared, reusable statement that deletes PullRequest rows whose id_request matches one argument
 * compared with LIKE.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class PullRequestDeleteQuery extends SharedSQLiteStatement {
    public final PullRequestDaoImpl pullRequestDao;
    public PullRequestDeleteQuery(PullRequestDaoImpl pullRequestDao, RoomDatabase database){
        super(database);
        this.pullRequestDao = pullRequestDao;
    }

    @Override
    public String createQuery(){
        // The single placeholder must be bound at position 1; LIKE compares text forms, so binding
        // 4 matches the row with id 4.
        String str = "DELETE FROM PullRequest WHERE id_request LIKE ?";
        return str;
    }
}
