/*
 * Declares the single batch write for Codes rows.
 */
package app.database.dao;

import cd.cabinevirtuelle.models.Codes;

public interface CodesDao {
    void insertCodes(Codes... codes);
}
