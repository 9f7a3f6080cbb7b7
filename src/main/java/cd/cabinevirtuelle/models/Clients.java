/*
 * Plain record for a stored client: twelve private fields, each read and written through its own
 * getter and setter, and a no-argument constructor so that a blank instance can be filled field by
 * field.
 */
package cd.cabinevirtuelle.models;

public class Clients {
    /**
     * Numeric key; ClientDetailLookupTask reads it as the client id and puts it, as text, into the
     * detail intent.
     */
    private int id_client;
    private String username;
    /**
     * ClientDetailLookupTask compares this with equals against a number in +243 form, for example
     * "+243970000003", so a number saved as "0970000003" is not found.
     */
    private String phoneNumber;
    private String adresse;
    private String date_abonnement;
    private String type_client;
    private String type_abonnement;
    private String type_compte;
    private String dealer;
    /**
     * An int, so an unset threshold reads 0, while the String fields read null.
     */
    private int seuil;
    private String etat;
    private String imei;

    /**
     * Leaves id_client and seuil at 0 and every String at null until a setter runs.
     */
    public Clients() {
    }

    public int getId_client() {
        return id_client;
    }

    public void setId_client(int id_client) {
        this.id_client = id_client;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getDate_abonnement() {
        return date_abonnement;
    }

    public void setDate_abonnement(String date_abonnement) {
        this.date_abonnement = date_abonnement;
    }

    public String getType_client() {
        return type_client;
    }

    public void setType_client(String type_client) {
        this.type_client = type_client;
    }

    public String getType_abonnement() {
        return type_abonnement;
    }

    public void setType_abonnement(String type_abonnement) {
        this.type_abonnement = type_abonnement;
    }

    public String getType_compte() {
        return type_compte;
    }

    public void setType_compte(String type_compte) {
        this.type_compte = type_compte;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public int getSeuil() {
        return seuil;
    }

    public void setSeuil(int seuil) {
        this.seuil = seuil;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
