/*
 * Declares batch insertion and a full listing of PullRequest rows.
 */
package app.database.dao;

import cd.cabinevirtuelle.models.PullRequest;

import java.util.List;

public interface PullRequestDao {
    void insertPullRequests(PullRequest... pullRequests);

    List<PullRequest> getAllPullRequests();
}
