/*
 * Plain data holder for one account: an int id plus nine String fields, each read and written
 * through a getter and setter pair with no checks or conversion. The tests store it through the
 * users DAO and write Firestore user documents whose keys match these field names.
 */
package cd.cabinevirtuelle.models;

public class Users {
    /**
     * Stays 0 until set, since nothing in this class assigns it.
     */
    private int id;
    private String nom_complet;
    private String phone_number;
    private String type_compte;
    private String type_abonnement;
    private String dureeAbonnement;
    private String dealer;
    private String password;
    /**
     * Kept as text and never parsed; the tests use the form yyyy-MM-dd HH:mm:ss.
     */
    private String date_abonnement;
    private String imei;

    /**
     * Leaves every String field null, so any getter may return null until its setter runs.
     */
    public Users() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNom_complet() {
        return nom_complet;
    }

    public void setNom_complet(String nom_complet) {
        this.nom_complet = nom_complet;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getType_compte() {
        return type_compte;
    }

    public void setType_compte(String type_compte) {
        this.type_compte = type_compte;
    }

    public String getType_abonnement() {
        return type_abonnement;
    }

    public void setType_abonnement(String type_abonnement) {
        this.type_abonnement = type_abonnement;
    }

    public String getDureeAbonnement() {
        return dureeAbonnement;
    }

    public void setDureeAbonnement(String dureeAbonnement) {
        this.dureeAbonnement = dureeAbonnement;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDate_abonnement() {
        return date_abonnement;
    }

    public void setDate_abonnement(String date_abonnement) {
        this.date_abonnement = date_abonnement;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
