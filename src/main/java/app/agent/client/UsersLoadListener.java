package app.agent.client;

import cd.cabinevirtuelle.models.Users;

import d.e.d.f.B;
import d.e.d.f.m;

public class UsersLoadListener implements d.e.d.f.h_2<B> {
    public final ClientsFragment fragment;

    public UsersLoadListener(ClientsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(B snapshots, m error) {
            // Update UI with new data
            ClientsFragment.setUsers(fragment, snapshots.a(Users.class));

            // Every event replaces the user list and builds a new adapter, so the whole list is
            // rebound each time.
            fragment.adapter = new ClientsAdapter(ClientsFragment.getUsers(fragment), fragment.n());
            fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
