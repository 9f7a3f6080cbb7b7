/*
 * Declares the Room database with six DAO accessors, for push requests, pull requests,
 * notifications, users, clients and codes. CabineDatabase_Impl implements each accessor and builds
 * its DAO lazily.
 */
package cd.cabinevirtuelle.database;

import androidx.room.RoomDatabase;

import app.database.dao.ClientsDao;
import app.database.dao.CodesDao;
import app.database.dao.NotifDao;
import app.database.dao.PullRequestDao;
import app.database.dao.PushRequestDao;
import app.database.dao.UsersDao;

public abstract class CabineDatabase extends RoomDatabase {

    public abstract PushRequestDao pushRequestDao();
    public abstract PullRequestDao pullRequestDao();
    public abstract NotifDao notifDao();
    public abstract UsersDao usersDao();
    public abstract ClientsDao clientsDao();
    public abstract CodesDao codesDao();
}
