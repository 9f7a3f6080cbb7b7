package app.customer.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.Clients;

import java.util.List;

/**
 * RecyclerView adapter for clients. The TextView fields point at the most recently bound row only.
 */
public class ClientAdapter extends RecyclerView.Adapter<d.j.a.h_2> {

    public Context context;
    public TextView typeView;
    public TextView phoneView;
    public TextView usernameView;
    public TextView dateView;
    public TextView subscriptionView;
    public TextView numberView;
    public TextView dealerView;
    public TextView statusView;

    /**
     * Order matters, because ClientActionMenuListener switches on these indices.
     */
    public String[] menuItems = {"Afficher", "Modifier", "Supprimer", "Activer", "Desactiver"};

    public List<Clients> clients;


    public ClientAdapter(List<Clients> clients, Context context) {
        this.clients = clients;
        this.context = context;

        notifyDataSetChanged();
    }


    /**
     * Takes a client id, not a list position.
     */
    public static void removeClient(ClientAdapter adapter, int id) {
        adapter.startDelete(id);
    }

    @Override
    public int getItemCount() {

        // clients must be non-null.
        return clients.size();
    }

    /**
     * Each call starts its own task. The context passed in may differ from the adapter's own.
     */
    public void updateClientState(Context context, String state, int clientId) {
        new ClientStateUpdateTask(this, context, state, clientId).execute();
    }

    @Override
    public void onBindViewHolder(@NonNull d.j.a.h_2 holder, int position) {

        dateView = holder.b_4.findViewById(R.id.date_abonnement);
        usernameView = holder.b_4.findViewById(R.id.username);
        typeView = holder.b_4.findViewById(R.id.type_compte);
        phoneView = holder.b_4.findViewById(R.id.phoneNumber);
        subscriptionView = holder.b_4.findViewById(R.id.type_abonnement);
        numberView = holder.b_4.findViewById(R.id.number);
        dealerView = holder.b_4.findViewById(R.id.dealer);
        statusView = holder.b_4.findViewById(R.id.etat);

        // Row numbers start at 1, so position 0 shows "1".
        numberView.setText(String.valueOf((position + 1)));
        d.d.c.a.b_2.d(clients.get(position).getDate_abonnement());

        d.d.c.a.b_2.e(clients.get(position).getDate_abonnement());

        String timeWithAgo = d.d.c.a.b_2.a(clients.get(position).getDate_abonnement(), d.d.c.a.a_2.AGO_SHORT_STRING);

        this.dateView.setText(timeWithAgo);
        usernameView.setText(clients.get(position).getUsername());
        typeView.setText(clients.get(position).getType_compte());
        phoneView.setText(String.format("Téléphone: %s", clients.get(position).getPhoneNumber()));
        dealerView.setText(String.format("Dealer: %s", clients.get(position).getDealer()));
        statusView.setText(String.format("Etat: %s", clients.get(position).getEtat()));

        // The listeners capture the bound position, so they are created again on every bind.
        holder.b_4.setOnClickListener(new ClientClickListener(this, position));
        holder.b_4.setOnLongClickListener(new ClientLongClickListener(this, position));
    }

    @NonNull
    @Override
    public d.j.a.h_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_client, parent, false);
        return new d.j.a.h_2(view);
    }

    /**
     * Each call runs a new ClientDeleteTask, with id being the client id.
     */
    public final void startDelete(int id) {
        new ClientDeleteTask(this, id).execute();
    }

    public String[] getMenuItems() {
        return  menuItems;
    }



}
