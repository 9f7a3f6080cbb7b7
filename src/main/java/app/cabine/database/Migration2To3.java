/*
 * Migration step that adds one text column each to Users, Clients, PushRequest and PullRequest;
 * DatabaseHolder builds it for 2 to 3.
 */
package app.cabine.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration  {
    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite requires a non-null default when ADD COLUMN is NOT NULL, so existing rows get
        // '0'.
        db.execSQL("ALTER TABLE 'Users' ADD COLUMN 'imei' TEXT NOT NULL DEFAULT '0'");

        db.execSQL("ALTER TABLE 'Clients' ADD COLUMN 'dealer' TEXT NOT NULL DEFAULT '0'");

        db.execSQL("ALTER TABLE 'PushRequest' ADD COLUMN 'beneficiaire' TEXT NOT NULL DEFAULT '0'");

        db.execSQL("ALTER TABLE 'PullRequest' ADD COLUMN 'beneficiaire' TEXT NOT NULL DEFAULT '0'");

    }
}
