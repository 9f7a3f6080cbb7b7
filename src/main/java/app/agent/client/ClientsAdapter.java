package app.agent.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.Users;

import d.e.d.f.l;
import d.g.a.e_2;
import d.j.a.h_2;

import java.util.List;

/**
 * Binds each user to an item_customer row and attaches the tap and long-press handlers, which
 * capture the row position.
 */
public class ClientsAdapter extends RecyclerView.a_2<h_2> {
    public List<Users> clients;
    public Context context;

    /**
     * Order matters. ClientMenuListener switches on these indices, 0 to 4.
     */
    public String [] menuItems = {"Afficher", "Modifier", "Supprimer", "Convertir en client", "Generer le code"};

    public ClientsAdapter(List<Users> s, Context c){
        this.clients = s;
        this.context = c;
        d();
    }

    public TextView dateTextView;
    public TextView imeiTextView;
    public TextView usernameTextView;
    public TextView typeCompteTextView;
    public TextView phoneTextView;
    public TextView typeAbonnementTextView;
    public TextView numberTextView;
    public TextView dealerTextView;
    /**
     * Static, so one dialog is shared by all adapters. DeleteClientListener sets it and
     * DeleteCompleteListener closes it.
     */
    public static e_2 progressDialog;
    public l database;

    public static l getDatabase(ClientsAdapter adapter) {
        return adapter.database;
    }

    public static e_2 setProgressDialog(e_2 dialog) {
        progressDialog = dialog;
        return dialog;
    }

    public static void callCreateClient(ClientsAdapter adapter, Context context, String username, String phone, String type_compte, String type_abonnement, String etat, String dealer) {
        adapter.createClient(context, username, phone, type_compte, type_abonnement, etat, dealer);
    }

    public static e_2 getProgressDialog() {
        return progressDialog;
    }

    @Override
    public int a() {
        return clients.size();
    }

    public final void createClient(Context context, String username, String phone, String type_compte, String type_abonnement, String etat, String dealer){
        // The insert runs in a ConvertClientTask, so this returns before the local table changes.
        new ConvertClientTask(this, phone, context, username, type_abonnement, type_compte, etat, dealer).execute();
    }
    
    @Override
    public void b(h_2 holder, int position) {

        // These fields are overwritten on every bind and only hold the views of the last bound
        // row.
        dateTextView = (TextView) holder.b_4.findViewById(R.id.date_abonnement);
        usernameTextView = (TextView) holder.b_4.findViewById(R.id.username);
        typeCompteTextView = (TextView) holder.b_4.findViewById(R.id.type_compte);
        phoneTextView = (TextView) holder.b_4.findViewById(R.id.phoneNumber);
        typeAbonnementTextView = (TextView) holder.b_4.findViewById(R.id.type_abonnement);
        imeiTextView = (TextView) holder.b_4.findViewById(R.id.imei);
        numberTextView = (TextView) holder.b_4.findViewById(R.id.number);
        dealerTextView = (TextView) holder.b_4.findViewById(R.id.dealer);

        // Row numbers start at 1: position 0 shows "1".
        numberTextView.setText(String.valueOf(position + 1));
        // Date and IMEI views are hidden, so those values never appear in the list.
        dateTextView.setVisibility(View.GONE);
        imeiTextView.setVisibility(View.GONE);

        usernameTextView.setText(clients.get(position).getNom_complet().toUpperCase());
        typeCompteTextView.setText(clients.get(position).getType_compte());
        phoneTextView.setText(String.format("Téléphone: %s", clients.get(position).getPhone_number()));
        dealerTextView.setText(String.format("Dealer: %s", clients.get(position).getDealer()));

        holder.b_4.setOnClickListener(new ClientClickListener(this, position));
        holder.b_4.setOnLongClickListener(new ClientLongClickListener(this, position));
    }

    @Override
    public h_2 b(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);
        // database is assigned whenever a row view is created, so getDatabase returns null until
        // the first row exists.
        database = l.f();

        return new h_2(itemView);
    }

    public String[] getMenuItems() {
        return menuItems;
    }
}
