/*
 * Binds a list of Users to customer rows and holds what the row listeners share. Each bind
 * attaches a ClientClickListener and a ClientLongClickListener that keep this adapter and the row
 * position. The Firestore handle is set when a view holder is created. A static progress dialog is
 * passed between DeleteClientListener and DeleteCompleteListener. Conversion into a local client
 * goes through callCreateClient, then createClient, then ConvertClientTask.
 */
package app.agent.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewHolder;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.Users;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public class ClientsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public List<Users> clients;
    public Context context;

    /**
     * The order matters: ClientMenuListener switches on these indices, so reordering or inserting
     * items changes which action runs.
     */
    public String [] menuItems = {"Afficher", "Modifier", "Supprimer", "Convertir en client", "Generer le code"};

    /**
     * Called while the adapter is being built, before any RecyclerView has it attached.
     */
    public ClientsAdapter(List<Users> users, Context context){
        this.clients = users;
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * These view fields are overwritten on every bind, so they only ever hold the last bound row's
     * views.
     */
    public TextView dateTextView;
    public TextView imeiTextView;
    public TextView usernameTextView;
    public TextView typeCompteTextView;
    public TextView phoneTextView;
    public TextView typeAbonnementTextView;
    public TextView numberTextView;
    public TextView dealerTextView;
    /**
     * Static, so it is shared across all adapter instances. DeleteClientListener stores a new
     * dialog here and DeleteCompleteListener dismisses whatever is stored.
     */
    public static SweetAlertDialog progressDialog;
    /**
     * Stays null until onCreateViewHolder first runs, so getDatabase returns null before any row
     * has been created.
     */
    public FirebaseFirestore database;

    public static FirebaseFirestore getDatabase(ClientsAdapter adapter) {
        return adapter.database;
    }

    public static SweetAlertDialog setProgressDialog(SweetAlertDialog dialog) {
        progressDialog = dialog;
        return dialog;
    }

    public static void callCreateClient(ClientsAdapter adapter, Context context, String username, String phone, String type_compte, String type_abonnement, String etat, String dealer) {
        adapter.createClient(context, username, phone, type_compte, type_abonnement, etat, dealer);
    }

    public static SweetAlertDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public final void createClient(Context context, String username, String phone, String type_compte, String type_abonnement, String etat, String dealer){
        new ConvertClientTask(this, phone, context, username, type_abonnement, type_compte, etat, dealer).execute();
    }
    
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        dateTextView = holder.itemView.findViewById(R.id.date_abonnement);
        usernameTextView = holder.itemView.findViewById(R.id.username);
        typeCompteTextView = holder.itemView.findViewById(R.id.type_compte);
        phoneTextView = holder.itemView.findViewById(R.id.phoneNumber);
        typeAbonnementTextView = holder.itemView.findViewById(R.id.type_abonnement);
        imeiTextView = holder.itemView.findViewById(R.id.imei);
        numberTextView = holder.itemView.findViewById(R.id.number);
        dealerTextView = holder.itemView.findViewById(R.id.dealer);

        // Rows are numbered from 1: position 0 shows "1", position 4 shows "5".
        numberTextView.setText(String.valueOf(position + 1));
        dateTextView.setVisibility(View.GONE);
        imeiTextView.setVisibility(View.GONE);

        // A null full name would throw a NullPointerException at toUpperCase.
        usernameTextView.setText(clients.get(position).getNom_complet().toUpperCase());
        typeCompteTextView.setText(clients.get(position).getType_compte());
        phoneTextView.setText(String.format("Téléphone: %s", clients.get(position).getPhone_number()));
        dealerTextView.setText(String.format("Dealer: %s", clients.get(position).getDealer()));

        // Fresh listeners are made on each bind, so a recycled view gets the position of its
        // current row.
        holder.itemView.setOnClickListener(new ClientClickListener(this, position));
        holder.itemView.setOnLongClickListener(new ClientLongClickListener(this, position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);
        // Runs for every view holder created, reassigning the same default Firestore instance each
        // time.
        database = FirebaseFirestore.getInstance();

        return new ItemViewHolder(itemView);
    }

    public String[] getMenuItems() {
        return menuItems;
    }
}
