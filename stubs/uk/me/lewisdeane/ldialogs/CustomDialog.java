// Stand-in, not the L-Dialogs library: replaces the click listener of uk.me.lewisdeane.ldialogs
// .CustomDialog (the library is not served to this build). Only the listener interface is here; the
// dialog itself is not.
package uk.me.lewisdeane.ldialogs;

public final class CustomDialog {

    private CustomDialog() {
    }

    /** The two buttons of the dialog. */
    public interface ClickListener {

        void onConfirmClick();

        void onCancelClick();
    }
}
