/*
 * Keeps EazyPay.selectedCurrency in step with the currency spinner, so the pay button's click
 * handler can read and send the chosen label.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.EazyPay;

public class EazyPayCurrencyListener implements AdapterView.OnItemSelectedListener {
    
    public final EazyPay eazyPay;

    public EazyPayCurrencyListener(EazyPay eazyPay) {
        this.eazyPay = eazyPay;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The click handler compares this label with currencies[0] to reject the first entry.
        eazyPay.selectedCurrency = (String) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
