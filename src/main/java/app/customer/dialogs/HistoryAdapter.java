package app.customer.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.PushRequest;

import java.util.List;

/**
 * Lists stored push requests. Each row gets a 1-based number, a relative date, operator, quantity
 * and type, plus a long-press menu.
 */
public class HistoryAdapter extends RecyclerView.Adapter<d.j.a.h_2> {

    /**
     * These fields are overwritten on every bind, so after a pass they point at the last bound
     * row's views only.
     */
    public TextView dateView, operatorView, quantityView, typeView, numberView, userView;
    public Context context;
    /**
     * Order matters: index 0 and 1 are the cases HistoryMenuClickListener switches on.
     */
    public String[] menuItems = {"Afficher","Supprimer"};

    public List<PushRequest> requests;

    public HistoryAdapter(List<PushRequest> requests, Context context) {
        this.requests = requests;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public d.j.a.h_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.historique_item, viewGroup, false);

        d.j.a.h_2 viewHolder = new d.j.a.h_2(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(d.j.a.h_2 viewHolder, int i) {
        dateView = (TextView) viewHolder.b_4.findViewById(R.id.date);
        operatorView = (TextView) viewHolder.b_4.findViewById(R.id.operateur);
        quantityView = (TextView) viewHolder.b_4.findViewById(R.id.qte);
        typeView = (TextView) viewHolder.b_4.findViewById(R.id.type);
        userView = (TextView) viewHolder.b_4.findViewById(R.id.user);

        numberView = (TextView) viewHolder.b_4.findViewById(R.id.number);

        // Rows are numbered from 1, so position 0 shows "1".
        numberView.setText(String.valueOf(i + 1));
        d.d.c.a.b_2.d(requests.get(i).getDate_request());
        d.d.c.a.b_2.e(requests.get(i).getDate_request());
        String day = d.d.c.a.b_2.a(requests.get(i).getDate_request(), d.d.c.a.a_2.AGO_SHORT_STRING);
        dateView.setText(day);
        operatorView.setText(requests.get(i).getOperateur());
        quantityView.setText(String.format("Quantité: %s", requests.get(i).getQte()));
        typeView.setText(String.format("Type demande: %s", requests.get(i).getType_demande()));
        userView.setVisibility(View.VISIBLE);
        // Starts one background lookup each time a row is bound, including when a scrolled row is
        // rebound.
        loadDebtor(requests.get(i).getDebiteur());

        viewHolder.b_4.setOnClickListener(new NoOpClickListener(this));

        // The position is captured now. The menu later uses it to pick the request, so it refers
        // to the list as it was at bind time.
        viewHolder.b_4.setOnLongClickListener(new HistoryLongClickListener(this, i));
    }

    public final void loadDebtor(String debtor) {
        new PhoneOwnerLookupTask(this, debtor).execute();
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    public final void startDeleteRequest(int id) {
        new UserDeleteTask(this, id)
                .execute();
    }

    public String[] getMenuItems() {
        return menuItems;
    }

    /**
     * Static entry point used by the menu listener; it deletes by request id, not by row position.
     */
    public static void deleteRequestAt(HistoryAdapter adapter, int id) {
        adapter.startDeleteRequest(id);
    }
}
