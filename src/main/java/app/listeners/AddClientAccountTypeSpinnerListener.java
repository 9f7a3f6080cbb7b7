/*
 * Forwards each account-type choice from a spinner to the AddClient screen through its static
 * setTypeAcc helper. The screen then holds the chosen label until the client is saved.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.AddClient;

public class AddClientAccountTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    
    public final AddClient addClient;
    
    public AddClientAccountTypeSpinnerListener(AddClient addClient) {
        this.addClient = addClient;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the spinner's adapter holds String items; any other item type throws
        // ClassCastException here.
        String selectedItem = (String) parent.getItemAtPosition(position);
        AddClient.setTypeAcc(addClient, selectedItem);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
