/*
 * Dialog click listener that holds a CustomPinActivity but has empty confirm and cancel callbacks,
 * so neither button triggers any action here.
 */
package app.pin;

import cd.cabinevirtuelle.password.CustomPinActivity;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class PinCallback implements CustomDialog.ClickListener {

    public final CustomPinActivity activity;

    public PinCallback(CustomPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onCancelClick() {

    }

}
