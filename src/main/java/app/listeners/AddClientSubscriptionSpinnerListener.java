/*
 * Passes each subscription choice from a spinner to the AddClient screen through its static
 * setOperator helper, storing the label rather than its position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.AddClient;

public class AddClientSubscriptionSpinnerListener implements AdapterView.OnItemSelectedListener {
    
    public final AddClient addClient;
    
    public AddClientSubscriptionSpinnerListener(AddClient addClient) {
        this.addClient = addClient;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        // Clearing the selection calls the empty onNothingSelected instead, so the last stored
        // value stays in place.
        AddClient.setOperator(addClient, selectedItem);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
