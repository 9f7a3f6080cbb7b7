/*
 * Collects the UpdateClient edit form and calls saveClient with the client id, the text inputs,
 * the values held by the spinner listeners and the parsed order threshold.
 */
package app.listeners;

import android.view.View;

import cd.cabinevirtuelle.activities.UpdateClient;

public class UpdateClientClickListener implements View.OnClickListener {
    
    public final UpdateClient updateClient;
    
    public UpdateClientClickListener(UpdateClient updateClient) {
        this.updateClient = updateClient;
    }

    @Override
    public void onClick(View v) {
        // Integer.parseInt throws NumberFormatException when seuil_commande is empty or not a
        // whole number, so saveClient is not reached. The last argument is always 0.
        updateClient.saveClient(String.valueOf(updateClient.id_client),
                updateClient.nom_client.getText().toString(),
                updateClient.numberPhone.getText().toString(),
                updateClient.selectedTypeAbonnement,
                updateClient.typeCompte,
                updateClient.selectedEtat,
                updateClient.dealer.getText().toString(),
                Integer.parseInt(updateClient.seuil_commande.getText().toString()),
                0);
    }
}
