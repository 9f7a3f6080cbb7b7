/*
 * Click listener that calls MenuGrossiste.callShowChoiceDialog with the activity,
 * CommonString.types and the name "Africell", which OperatorSelectListener compares in lowercase.
 */
package c.a.wholesale;

import android.view.View;

import cd.cabinevirtuelle.grossistes.MenuGrossiste;
import cd.cabinevirtuelle.models.CommonString;

public class AfricellClickListener implements View.OnClickListener {
    public final MenuGrossiste wholesaler;

    public AfricellClickListener(MenuGrossiste wholesaler) {
        this.wholesaler = wholesaler;
    }

    @Override
    public void onClick(View v) {
        MenuGrossiste.callShowChoiceDialog(wholesaler, wholesaler, CommonString.types, "Africell");
    }
}
