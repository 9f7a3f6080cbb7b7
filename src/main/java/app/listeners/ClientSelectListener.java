/*
 * Reacts to a choice in the SendCredit client spinner by starting a phone lookup for the selected
 * name; the lookup fills the phone and quantity fields once it finishes.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.SendCredit;

public class ClientSelectListener implements AdapterView.OnItemSelectedListener {

    public final SendCredit sendCredit;

    public ClientSelectListener(SendCredit sendCredit) {

        this.sendCredit = sendCredit;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Position 0 is the prompt entry that LoadClientsTask inserts, so the phone field is
        // cleared and focused; the lookup below still runs for it.
        if (position == 0) {

            SendCredit.getPhone(sendCredit).setText("");
            SendCredit.getPhone(sendCredit).requestFocus();

        }

        String clientName = (String) adapterView.getItemAtPosition(position);

        SendCredit.startPhoneLookup(sendCredit, SendCredit.getPhone(sendCredit), clientName, SendCredit.getQte(sendCredit));

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {



    }

}
