/*
 * Passes the label of whatever entry the user picks in a SendCredit spinner to
 * SendCredit.setCreditType as the current credit type. Clearing the selection has no effect.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.SendCredit;

public class CreditTypeSelectListener implements AdapterView.OnItemSelectedListener{

    public final SendCredit sendCredit;

    public CreditTypeSelectListener(SendCredit sendCredit) {

        this.sendCredit = sendCredit;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        SendCredit.setCreditType(sendCredit, (String) parent.getItemAtPosition(position));

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {



    }

}
