package app.customer.dialogs;

import android.content.DialogInterface;

public class UserQueryListener implements d.e.a.a.k.c_2<d.e.d.f.B> {

    public final DialogInterface dialog;
    public final UserActionMenuListener owner;

    public UserQueryListener(UserActionMenuListener owner, DialogInterface dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(d.e.a.a.k.h_2<d.e.d.f.B> task1) {
        // Replaces the shared static progress dialog. DeleteCompleteListener later dismisses this
        // same instance through UserAdapter.getProgressDialog().
        UserAdapter.setProgressDialog(new d.g.a.e_2(owner.owner.adapter.context, 5));
        UserAdapter.getProgressDialog().d("Suppression encours");
        // The dialog is shown before the match count is checked.
        UserAdapter.getProgressDialog().show();

        // Delete the first user document matching the query
        if (task1.b().size() > 0) {
            UserAdapter.getDatabase(owner.owner.adapter).a("users").a("" + ((d.e.d.f.g_2) task1.b().e().get(0)).a()).a().a(new DeleteCompleteListener(this));
        }

    }
}
