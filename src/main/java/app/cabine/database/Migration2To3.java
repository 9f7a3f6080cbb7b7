package app.cabine.database;

public final class Migration2To3 extends b.x.a.a_2  {
    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(b.z.a.b_2 db) {
        // SQLite requires a non-null default when adding a NOT NULL column; existing rows get '0'.
        db.b("ALTER TABLE 'Users' ADD COLUMN 'imei' TEXT NOT NULL DEFAULT '0'");

        db.b("ALTER TABLE 'Clients' ADD COLUMN 'dealer' TEXT NOT NULL DEFAULT '0'");

        db.b("ALTER TABLE 'PushRequest' ADD COLUMN 'beneficiaire' TEXT NOT NULL DEFAULT '0'");

        db.b("ALTER TABLE 'PullRequest' ADD COLUMN 'beneficiaire' TEXT NOT NULL DEFAULT '0'");

    }
}
