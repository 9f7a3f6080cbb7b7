/*
 * A tap on a user row launches ClientDetailLookupTask with that user's phone number.
 */
package app.customer.dialogs;

import android.view.View;

public class UserClickListener implements View.OnClickListener {

    public final UserAdapter adapter;
    public final int position;

    public UserClickListener(UserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at construction, but the users list is read at tap time.
        new ClientDetailLookupTask(adapter.context, adapter.users.get(position).getPhone_number()).execute();
    }

}
