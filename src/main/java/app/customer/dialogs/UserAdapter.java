/*
 * Binds a list of Users into RecyclerView rows inflated from item_customer, with a tap listener
 * and a long-press menu on each row. It also owns the state that the user menu's delete chain
 * shares. That state is the Firestore instance, set when a row view is created, and a static
 * progress dialog that UserQueryListener installs and DeleteCompleteListener dismisses. The static
 * helpers let those listeners reach this state, and createClient, through the adapter.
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
import cd.cabinevirtuelle.models.Users;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public Context context;
    /**
     * View references live in fields, so after each bind they hold the views of the row bound
     * last.
     */
    public TextView typeView;
    public TextView phoneView;
    public TextView imeiView;
    public TextView usernameView;
    public TextView dateView;
    public TextView subscriptionView;
    public TextView numberView;
    public TextView dealerView;

    /**
     * Because it is static, one progress dialog is shared across all UserAdapter instances, and
     * each delete replaces it with a new one.
     */
    public static SweetAlertDialog progressDialog;

    public FirebaseFirestore database;

    /**
     * Menu labels. Their order sets the index UserActionMenuListener switches on.
     */
    public String[] menuItems = {"Afficher", "Modifier","Supprimer", "Convertir en client", "Generer le code"};

    public List<Users> users;

    public UserAdapter(List<Users> users, Context context) {
        this.users = users;
        this.context = context;

        notifyDataSetChanged();

    }

    /**
     * Static accessor. It returns null until the adapter has created a row view.
     */
    public static FirebaseFirestore getDatabase(UserAdapter adapter) {
        return adapter.database;
    }

    /**
     * Replaces the shared dialog and returns the same object, so a caller can set it and use it in
     * one expression.
     */
    public static SweetAlertDialog setProgressDialog(SweetAlertDialog progressDialog) {
        UserAdapter.progressDialog = progressDialog;
        return progressDialog;
    }

    /**
     * Used for the "Convertir en client" choice. It forwards to createClient, which starts a
     * CreateClientTask with these values.
     */
    public static void callCreateClient(UserAdapter adapter, Context context, String username, String phone, String type_compte, String type_abonnement, String etat, String dealer) {
        adapter.createClient(context, username, phone, type_compte, type_abonnement, etat, dealer);
    }

    public static SweetAlertDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public int getItemCount() {

        return users.size();
    }

    public final void createClient(Context context, String username, String phone, String type_compte, String type_abonnement, String etat, String dealer) {
        new CreateClientTask(this, phone, context, username, type_abonnement, type_compte, etat, dealer).execute();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        dateView = holder.itemView.findViewById(R.id.date_abonnement);
        usernameView = holder.itemView.findViewById(R.id.username);
        typeView = holder.itemView.findViewById(R.id.type_compte);
        phoneView = holder.itemView.findViewById(R.id.phoneNumber);
        subscriptionView = holder.itemView.findViewById(R.id.type_abonnement);
        imeiView = holder.itemView.findViewById(R.id.imei);
        numberView = holder.itemView.findViewById(R.id.number);
        dealerView = holder.itemView.findViewById(R.id.dealer);

        numberView.setText(String.valueOf((position + 1)));
        // Full names are shown in upper case, so a name like "abc" shows as "ABC".
        usernameView.setText(users.get(position).getNom_complet().toUpperCase());
        typeView.setText(users.get(position).getType_compte());
        // A present date goes into dateView and shows it. A null date hides dateView instead.
        if(users.get(position).getDate_abonnement() != null) {
            dateView.setText(String.format("Date: %s", users.get(position).getDate_abonnement()));
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);
        }
        phoneView.setText(String.format("Téléphone: %s", users.get(position).getPhone_number()));
        dealerView.setText(String.format("Dealer: %s", users.get(position).getDealer()));
        imeiView.setText(String.format("Id: %s", users.get(position).getImei()));

        // Listeners are made per bind with this position, so a recycled row acts on the user it
        // now shows.
        holder.itemView.setOnClickListener(new UserClickListener(this, position));
        holder.itemView.setOnLongClickListener(new UserLongClickListener(this, position));


    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_customer, parent, false);
        // Each new row view sets database again. getInstance returns the default Firestore
        // instance, so the value does not change after the first row.
        database = FirebaseFirestore.getInstance();
        return new ItemViewHolder(view);
    }

    public String[] getMenuItems() {
        return  menuItems;
    }

}
