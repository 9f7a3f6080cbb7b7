/*
 * Binds PushRequest history entries into historique_item rows. Each row shows a one-based number,
 * a formatted request date, the operator, quantity and type, and each bind starts a lookup task
 * for the entry's debtor. Each row also gets a tap listener and a long-press listener. Deletion
 * runs from HistoryLongClickListener to HistoryMenuClickListener, then through the static
 * deleteRequest to startDeleteRequest, which launches a RequestDeleteTask with the request id.
 */
package app.customer.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewHolder;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.PushRequest;

import com.github.thunder413.datetimeutils.DateTimeStyle;
import com.github.thunder413.datetimeutils.DateTimeUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * These fields are reassigned on every onBindViewHolder call. At any moment they point at the
     * views of the most recently bound row, not at a fixed request.
     */
    public TextView dateView, operatorView, quantityView, typeView, numberView, userView;
    public Context context;
    /**
     * The order matters: HistoryMenuClickListener treats index 0 as the first option and index 1
     * as deletion.
     */
    public String[] menuItems = {"Afficher","Supprimer"};

    public List<PushRequest> requests;

    public HistoryAdapter(List<PushRequest> requests, Context context) {
        this.requests = requests;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.historique_item, viewGroup, false);

        ItemViewHolder viewHolder = new ItemViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        dateView = viewHolder.itemView.findViewById(R.id.date);
        operatorView = viewHolder.itemView.findViewById(R.id.operateur);
        quantityView = viewHolder.itemView.findViewById(R.id.qte);
        typeView = viewHolder.itemView.findViewById(R.id.type);
        userView = viewHolder.itemView.findViewById(R.id.user);

        numberView = viewHolder.itemView.findViewById(R.id.number);

        // The number is one-based, so position 0 shows "1" and position 4 shows "5".
        numberView.setText(String.valueOf(position + 1));
        DateTimeUtils.isToday(requests.get(position).getDate_request());
        DateTimeUtils.isYesterday(requests.get(position).getDate_request());
        String day = DateTimeUtils.formatWithStyle(requests.get(position).getDate_request(), DateTimeStyle.AGO_SHORT_STRING);
        dateView.setText(day);
        operatorView.setText(requests.get(position).getOperateur());
        quantityView.setText(String.format("Quantité: %s", requests.get(position).getQte()));
        typeView.setText(String.format("Type demande: %s", requests.get(position).getType_demande()));
        userView.setVisibility(View.VISIBLE);
        // A lookup task is started on every bind, including each time a recycled row is rebound
        // while scrolling.
        loadDebtor(requests.get(position).getDebiteur());

        viewHolder.itemView.setOnClickListener(new NoOpClickListener(this));

        // The position is captured at bind time, and the menu handler later uses it to index the
        // requests list.
        viewHolder.itemView.setOnLongClickListener(new HistoryLongClickListener(this, position));
    }

    public final void loadDebtor(String debtor) {
        // The task receives this adapter while its view fields refer to the row just bound.
        new PhoneOwnerLookupTask(this, debtor).execute();
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Deletion uses the request's id rather than its list position.
     */
    public final void startDeleteRequest(int id) {
        new RequestDeleteTask(this, id)
                .execute();
    }

    public String[] getMenuItems() {
        return menuItems;
    }

    /**
     * This static entry point lets HistoryMenuClickListener start a deletion given only the
     * adapter.
     */
    public static void deleteRequest(HistoryAdapter adapter, int id) {
        adapter.startDeleteRequest(id);
    }
}
