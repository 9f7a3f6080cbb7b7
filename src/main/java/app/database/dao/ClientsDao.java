package app.database.dao;

import cd.cabinevirtuelle.models.Clients;

import java.util.List;

public interface ClientsDao {
    void insertClients(Clients... clients);

    void deleteById(int id);

    List<Clients> getAllClients();

    Clients getClientById(int id);

    /**
     * Takes the id as a String, unlike getClientById and deleteById.
     */
    int countById(String id);

    int countByPhoneNumber(String phone);

    String getDealerByPhone(String phone);

    String getTypeAbonnement(String phone);

    String getImeiByPhone(String phone);

    void setEtat(String etat, int idClient);

    /**
     * Arguments follow the placeholder order of ClientsUpdateStatement, with the id last.
     */
    void updateClient(String username, String phone, String adresse, String type_abonnement,
                      String type_compte, String etat, String dealer, int seuil, int id);

    List<String> getAllUsernames();
}
