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
        // Field text is passed untrimmed. Integer.parseInt throws NumberFormatException for an
        // empty or non-integer threshold, and then no update is made.
        updateClient.updateClient(updateClient.getClientIdInput().getText().toString(),
                updateClient.getUsernameInput().getText().toString(),
                updateClient.getPhoneInput().getText().toString(),
                updateClient.getSelectedAccountType(),
                updateClient.getSelectedSubscriptionType(),
                updateClient.getSelectedCurrency(),
                updateClient.getDealerInput().getText().toString(),
                Integer.parseInt(updateClient.getThresholdInput().getText().toString()),
                updateClient.getNombreDemande());
    }
}
