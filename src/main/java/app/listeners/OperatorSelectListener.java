/*
 * Passes the label of the entry picked in a SendCredit spinner to SendCredit.setOperator, so the
 * screen keeps the chosen operator. Clearing the selection changes nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.SendCredit;

public class OperatorSelectListener implements AdapterView.OnItemSelectedListener{

    public final SendCredit sendCredit;

    public OperatorSelectListener(SendCredit sendCredit) {

        this.sendCredit = sendCredit;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        SendCredit.setOperator(sendCredit, (String) parent.getItemAtPosition(position));

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {



    }

}
