package app.database.dao;

import cd.cabinevirtuelle.models.Codes;

public final class CodesDaoImpl implements CodesDao {

    public final b.x.t database;
    public final b.x.c_2<Codes> insertionAdapter;
    public final b.x.b_2<Codes> deleteAdapter;

    public CodesDaoImpl(b.x.t db){
        database = db;
        insertionAdapter = new CodesInsertionAdapter(this, db);
        deleteAdapter = new CodesDeleteAdapter(this, db);
    }

    /**
     * All codes in the call are inserted inside one try block. An exception skips database.l() but
     * still reaches database.e().
     */
    @Override
    public void insertCodes(Codes... codesArr){
        database.b();
        database.c();
        try {
            insertionAdapter.a(codesArr);
            database.l();
        }finally {
            database.e();
        }
    }


}
