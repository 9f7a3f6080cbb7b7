/*
 * Declares the client table operations: bulk insert, reading all clients or all usernames, lookups
 * of single fields by id, phone or username, an etat change, a full update and deletion by id.
 */
package app.database.dao;

import cd.cabinevirtuelle.models.Clients;

import java.util.List;

public interface ClientsDao {
    void insertClients(Clients... clients);

    void deleteById(int id);

    List<Clients> getAllClients();

    Clients getClientById(int id);

    /**
     * Counts by phone number, unlike getClientById and deleteById, which take the id.
     */
    int countByPhone(String phone);

    int getSeuilByPhone(String phone);

    String getEtatByPhone(String phone);

    String getPhoneByUsername(String username);

    String getUsernameByPhone(String phone);

    /**
     * The arguments follow the placeholder order of ClientEtatStatement's query: the new etat
     * first, then the client id.
     */
    void setEtat(String etat, int idClient);

    /**
     * The nine parameters are in the same order as the placeholders of ClientsUpdateStatement's
     * query, ending with the id used in its WHERE clause.
     */
    void updateClient(String username, String phone, String adresse, String type_abonnement,
                      String type_compte, String etat, String dealer, int seuil, int id);

    List<String> getAllUsernames();
}
