package app.database.dao;

import cd.cabinevirtuelle.models.Users;

import java.util.List;

public interface UsersDao {
    void insertUsers(Users... users);

    List<Users> getAllUsers();

    Users findUserByPhone(String phone);

    /**
     * Returns one row's dealer, or null.
     */
    String getFirstDealer();
}
