/*
 * Plain record for a generated code: six private fields, each with its own getter and setter, and
 * a no-argument constructor for filling it field by field.
 */
package cd.cabinevirtuelle.models;

public class Codes {
    /**
     * An int, so a new instance reads 0 until setId_code runs; the five String fields read null.
     */
    private int id_code;
    private String identifiant;
    private String telephone;
    private String code;
    /**
     * Held as text rather than as a date type, so it keeps whatever format the writer gives it.
     */
    private String date_genere;
    private String type_client;

    public Codes() {
    }

    public int getId_code() {
        return id_code;
    }

    public void setId_code(int id_code) {
        this.id_code = id_code;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate_genere() {
        return date_genere;
    }

    public void setDate_genere(String date_genere) {
        this.date_genere = date_genere;
    }

    public String getType_client() {
        return type_client;
    }

    public void setType_client(String type_client) {
        this.type_client = type_client;
    }
}
