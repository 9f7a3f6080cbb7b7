/*
 * Writes each account-type choice into UpdateClient.typeCompte, the value
 * UpdateClientClickListener later passes to saveClient.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.UpdateClient;

public class UpdateClientAccountTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    
    public final UpdateClient updateClient;

    public UpdateClientAccountTypeSpinnerListener(UpdateClient updateClient) {
        this.updateClient = updateClient;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        // The label is stored, not its position, so the value saved is the text shown in the
        // spinner.
        updateClient.typeCompte = selectedItem;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
