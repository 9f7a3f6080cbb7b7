/*
 * Click listener that starts the Dedier_forfait activity with no extras. It builds the Intent from
 * the application context and launches it from the MenuGrossiste activity.
 */
package c.a.wholesale;

import android.content.Intent;
import android.view.View;

import cd.cabinevirtuelle.consommateurs.Dedier_forfait;
import cd.cabinevirtuelle.grossistes.MenuGrossiste;

public class DedicatedPackageClickListener implements View.OnClickListener {
    public final MenuGrossiste wholesaler;

    public DedicatedPackageClickListener(MenuGrossiste wholesaler) {
        this.wholesaler = wholesaler;
    }

    @Override
    public void onClick(View v) {
        wholesaler.startActivity(new Intent(wholesaler.getApplicationContext(), Dedier_forfait.class));
    }
}
