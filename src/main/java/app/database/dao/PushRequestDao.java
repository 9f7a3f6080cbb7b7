/*
 * Declares insertion, counting by phone number, listing and deletion by id for PushRequest rows.
 */
package app.database.dao;

import cd.cabinevirtuelle.models.PushRequest;

import java.util.List;

public interface PushRequestDao {
    void insertPushRequests(PushRequest... pushRequests);

    public int countByPhone(String phoneNumber);

    public List<PushRequest> getAllPushRequests();

    public void deletePushRequest(int idPushR);

}
