/*
 * Builds the Room database named cabine_db once, in a process-wide singleton, with two migrations
 * and a destructive fallback.
 */
package app.cabine.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import cd.cabinevirtuelle.database.CabineDatabase;

public class DatabaseHolder {

    public Context context;
    public CabineDatabase database;
    public static DatabaseHolder instance;
    public static final Migration migration1To2 = new Migration1To2(1, 2);
    public static final Migration migration2To3 = new Migration2To3(2, 3);


    public DatabaseHolder(Context context) {
        this.context = context;
        RoomDatabase.Builder<CabineDatabase> builder = Room.databaseBuilder(context,
                CabineDatabase.class,
                "cabine_db");
        // When no registered migration covers a version jump, Room drops and recreates the tables,
        // losing the stored rows.
        builder.fallbackToDestructiveMigration();
        builder.addMigrations(migration1To2, migration2To3);
        this.database = builder.build();

    }

    /**
     * synchronized so concurrent first calls build only one holder; later calls ignore their
     * context.
     */
    public static synchronized DatabaseHolder getInstance(Context context) {

        if (instance == null) {
            instance = new DatabaseHolder(context);
        }
        return instance;
    }

    public CabineDatabase getDatabase() {
        return database;
    }
}
