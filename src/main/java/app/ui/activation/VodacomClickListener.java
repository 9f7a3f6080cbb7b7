/*
 * Click handler that asks MenuActivation to show the activation types from
 * CommonString.types_activation, passing the operator name "Vodacom" along with the list.
 */
package app.ui.activation;

import android.view.View;

import cd.cabinevirtuelle.activation.MenuActivation;
import cd.cabinevirtuelle.models.CommonString;

public class VodacomClickListener implements View.OnClickListener{

    public final MenuActivation activation;

    public VodacomClickListener(MenuActivation activation) {

        this.activation = activation;

    }

    @Override
    public void onClick(View view) {

        MenuActivation.showActivationTypes(activation, activation, CommonString.types_activation, "Vodacom");

    }

}
