/*
 * Keeps EazyPay.selectedOperator in step with the operator spinner. The click handler compares it
 * with the operators array both to validate it and to pick the destination number.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.EazyPay;

public class EazyPayOperatorListener implements AdapterView.OnItemSelectedListener {
    
    public final EazyPay eazyPay;
    
    public EazyPayOperatorListener(EazyPay eazyPay) {
        this.eazyPay = eazyPay;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // onNothingSelected is empty, so clearing the selection leaves the previous operator in
        // place.
        eazyPay.selectedOperator = (String) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
