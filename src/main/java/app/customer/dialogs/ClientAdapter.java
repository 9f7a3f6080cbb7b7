/*
 * Binds a list of Clients into RecyclerView rows inflated from item_client and wires each row to a
 * tap and a long-press listener. A tap opens the client's details. A long press opens a menu
 * labelled from menuItems, whose handler, ClientActionMenuListener, calls back into removeClient
 * and updateClientState. Both of those hand the database work to AsyncTasks. Listeners reach the
 * list and context through the public fields.
 */
package app.customer.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewHolder;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.Clients;

import com.github.thunder413.datetimeutils.DateTimeStyle;
import com.github.thunder413.datetimeutils.DateTimeUtils;

import java.util.List;

public class ClientAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public Context context;
    /**
     * Row view references are held in fields, not in the holder, so after each bind they point at
     * the views of the row bound last.
     */
    public TextView typeView;
    public TextView phoneView;
    public TextView usernameView;
    public TextView dateView;
    public TextView subscriptionView;
    public TextView numberView;
    public TextView dealerView;
    public TextView statusView;

    /**
     * Labels for the long-press menu. Their order sets the index ClientActionMenuListener switches
     * on, so reordering them changes which action each label runs.
     */
    public String[] menuItems = {"Afficher", "Modifier", "Supprimer", "Activer", "Desactiver"};

    public List<Clients> clients;


    public ClientAdapter(List<Clients> clients, Context context) {
        this.clients = clients;
        this.context = context;

        notifyDataSetChanged();
    }


    /**
     * Static entry used by ClientActionMenuListener. It forwards to startDelete on the given
     * adapter.
     */
    public static void removeClient(ClientAdapter adapter, int id) {
        adapter.startDelete(id);
    }

    @Override
    public int getItemCount() {

        return clients.size();
    }

    public void updateClientState(Context context, String state, int clientId) {
        new ClientStateUpdateTask(this, context, state, clientId).execute();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        dateView = holder.itemView.findViewById(R.id.date_abonnement);
        usernameView = holder.itemView.findViewById(R.id.username);
        typeView = holder.itemView.findViewById(R.id.type_compte);
        phoneView = holder.itemView.findViewById(R.id.phoneNumber);
        subscriptionView = holder.itemView.findViewById(R.id.type_abonnement);
        numberView = holder.itemView.findViewById(R.id.number);
        dealerView = holder.itemView.findViewById(R.id.dealer);
        statusView = holder.itemView.findViewById(R.id.etat);

        // Row numbers start at 1, so position 0 shows "1".
        numberView.setText(String.valueOf((position + 1)));
        DateTimeUtils.isToday(clients.get(position).getDate_abonnement());

        DateTimeUtils.isYesterday(clients.get(position).getDate_abonnement());

        // The subscription date is shown in the library's short relative "ago" style rather than
        // as a full date.
        String timeWithAgo = DateTimeUtils.formatWithStyle(clients.get(position).getDate_abonnement(), DateTimeStyle.AGO_SHORT_STRING);

        this.dateView.setText(timeWithAgo);
        usernameView.setText(clients.get(position).getUsername());
        typeView.setText(clients.get(position).getType_compte());
        phoneView.setText(String.format("Téléphone: %s", clients.get(position).getPhoneNumber()));
        dealerView.setText(String.format("Dealer: %s", clients.get(position).getDealer()));
        statusView.setText(String.format("Etat: %s", clients.get(position).getEtat()));

        // Each bind makes fresh listeners that hold this row's position, so a recycled row acts on
        // the client it now shows.
        holder.itemView.setOnClickListener(new ClientClickListener(this, position));
        holder.itemView.setOnLongClickListener(new ClientLongClickListener(this, position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_client, parent, false);
        return new ItemViewHolder(view);
    }

    public final void startDelete(int id) {
        new ClientDeleteTask(this, id).execute();
    }

    public String[] getMenuItems() {
        return  menuItems;
    }



}
