package app.cabine.database;

/**
 * Registered for versions 1 to 2; its body runs no statements.
 */
public final class Migration1To2 extends b.x.a.a_2  {
    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // No schema changes between these versions.
    @Override
    public void a(b.z.a.b_2 db) {

    }
}
