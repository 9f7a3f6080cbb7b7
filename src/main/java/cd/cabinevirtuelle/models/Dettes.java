/*
 * Write-only debt payment record: its three String fields have setters but no getters, and the
 * no-argument constructor leaves them null.
 */
package cd.cabinevirtuelle.models;

public class Dettes {
    private String id_client;
    private String date_paiement;
    private String montant;

    public Dettes() {
    }

    public void setId_client(String id_client) {
        this.id_client = id_client;
    }

    public void setDate_paiement(String date_paiement) {
        this.date_paiement = date_paiement;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }
}
