/*
 * Shows a list of PushRequest objects as numbered history rows, each with a relative date, an
 * operator, a quantity and a request type. Each row gets a HistoryItemClickListener that holds
 * this adapter and the row position, and that listener opens the options dialog. A delete goes
 * from deleteRequest to startDeleteTask to DeleteRequestTask, which then reloads the data through
 * the host activity. The listeners and the task read the public requests, context and options
 * fields directly.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.PushRequest;

import app.adapter.ItemViewHolder;

import com.github.thunder413.datetimeutils.DateTimeStyle;
import com.github.thunder413.datetimeutils.DateTimeUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<ItemViewHolder> {
     /**
      * Held by reference; getItemCount and every bind read its current contents.
      */
     public List<PushRequest> requests;
     /**
      * Used to open dialogs, reach the database, and as the HistoriqueActivity that reloads after
      * a delete.
      */
     public Context context;
     /**
      * The order matters: DeleteConfirmListener treats index 1 as the delete choice.
      */
     public String[] options = {"Afficher", "Supprimer"};


    public HistoryAdapter(List<PushRequest> requests, Context context) {
        this.requests=requests;
        this.context=context;


        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.historique_item, parent, false);
        ItemViewHolder holder=new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TextView date, oper, qte, type, numb;

        date=holder.itemView.findViewById(R.id.date);
        oper=holder.itemView.findViewById(R.id.operateur);
        qte=holder.itemView.findViewById(R.id.qte);
        type=holder.itemView.findViewById(R.id.type);
        numb=holder.itemView.findViewById(R.id.number);

        // Row numbers are one-based, so position 0 shows "1".
        numb.setText(String.valueOf(position+1));

        DateTimeUtils.isToday(requests.get(position).getDate_request());
        DateTimeUtils.isYesterday(requests.get(position).getDate_request());
        // The date is shown as short relative "ago" text instead of an absolute timestamp.
        date.setText(DateTimeUtils.formatWithStyle(requests.get(position).getDate_request(),
                DateTimeStyle.AGO_SHORT_STRING));

        oper.setText(requests.get(position).getOperateur());

        qte.setText(String.format("Quantité: %s", requests.get(position).getQte()));

        type.setText(String.format("Type demande: %s", requests.get(position).getType_demande()));

        // The listener keeps the position from bind time, and DeleteConfirmListener uses it to
        // look up the request's id.
        holder.itemView.setOnClickListener(new HistoryItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Deletes a request in the background.
     * @param requestId Id of the request to delete.
     */
    public final void startDeleteTask(int requestId) {
        DeleteRequestTask deleteTask = new DeleteRequestTask(this, requestId);
        deleteTask.execute();
    }

    /**
     * Static entry point used by DeleteConfirmListener; it forwards to the instance method.
     */
    public static void deleteRequest(HistoryAdapter adapter, int requestId) {
        adapter.startDeleteTask(requestId);
    }

    public String[] getOptions() {
        return options;
    }
}
