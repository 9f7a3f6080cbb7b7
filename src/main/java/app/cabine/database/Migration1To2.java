/*
 * Migration step whose versions come from its caller; DatabaseHolder builds it for 1 to 2, and it
 * leaves the file unchanged.
 */
package app.cabine.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration  {
    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // No schema changes between these versions.
    @Override
    public void migrate(SupportSQLiteDatabase db) {

    }
}
