/*
 * Declares batch insertion of Notif rows.
 */
package app.database.dao;

import cd.cabinevirtuelle.models.Notif;

public interface NotifDao {
    void insertNotifs(Notif... notifs);
}
