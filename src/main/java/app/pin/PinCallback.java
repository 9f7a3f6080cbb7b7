package app.pin;

import cd.cabinevirtuelle.password.CustomPinActivity;

import h.a.a.a.e_2;

/**
 * Keeps a reference to the PIN activity; both callbacks are left empty.
 */
public class PinCallback implements e_2.b_2 {

    public final CustomPinActivity activity;

    public PinCallback(CustomPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

}
