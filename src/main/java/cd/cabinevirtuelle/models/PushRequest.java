/*
 * Record of one push request: an int id plus six String fields, each with a getter and setter,
 * starting empty from the no-argument constructor. It mirrors PullRequest field for field, so a
 * change to one leaves the other unchanged.
 */
package cd.cabinevirtuelle.models;

public class PushRequest {
    /**
     * An int, so it reads 0 until setId_request runs.
     */
    private int id_request;
    /**
     * The date is kept as text, so its format is whatever the writer sets.
     */
    private String date_request;
    private String operateur;
    private String qte;
    private String debiteur;
    private String type_demande;
    private String beneficiare;

    public PushRequest() {
    }

    public int getId_request() {
        return id_request;
    }

    public void setId_request(int id_request) {
        this.id_request = id_request;
    }

    public String getDate_request() {
        return date_request;
    }

    public void setDate_request(String date_request) {
        this.date_request = date_request;
    }

    public String getOperateur() {
        return operateur;
    }

    public void setOperateur(String operateur) {
        this.operateur = operateur;
    }

    public String getQte() {
        return qte;
    }

    public void setQte(String qte) {
        this.qte = qte;
    }

    public String getDebiteur() {
        return debiteur;
    }

    public void setDebiteur(String debiteur) {
        this.debiteur = debiteur;
    }

    public String getType_demande() {
        return type_demande;
    }

    public void setType_demande(String type_demande) {
        this.type_demande = type_demande;
    }

    public String getBeneficiare() {
        return beneficiare;
    }

    public void setBeneficiare(String beneficiare) {
        this.beneficiare = beneficiare;
    }
}
