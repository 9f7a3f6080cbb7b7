/*
 * Keeps UpdateClient.selectedEtat equal to the chosen spinner label. UpdateClientClickListener
 * reads it when the save button is pressed, and UpdateClientTask lowercases it before writing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.UpdateClient;

/**
 * Stores the chosen label as the state (Etat) of the client being edited.
 */
public class UpdateClientEtatSpinnerListener implements AdapterView.OnItemSelectedListener {
    
    public final UpdateClient updateClient;
    
    public UpdateClientEtatSpinnerListener(UpdateClient updateClient) {
        this.updateClient = updateClient;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        // onNothingSelected is empty, so clearing the selection keeps the earlier value.
        updateClient.selectedEtat = selectedItem;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
