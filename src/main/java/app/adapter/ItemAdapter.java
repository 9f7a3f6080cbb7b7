package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cd.cabinevirtuelle.R;

import java.util.ArrayList;

/**
 * ItemAdapter is a custom adapter for displaying a list of products.
 * It extends the ArrayAdapter class.
 */
public class ItemAdapter extends ArrayAdapter<Product> {
    public int layoutRes;
    public Context context;
    public ArrayList<Product> items;

    /**
     * Custom ViewHolder to hold references to the views in each row of the list.
     */
    static class ViewHolder {
        public TextView priceView;
        public TextView quantityView;
        public CardView cardView;

        public ViewHolder() {}
    }

    public ItemAdapter(Context context, int layoutRes, ArrayList<Product> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.context = context;
        this.items = items;
    }

    /**
     * Method to recycle views in the list.
     * If the convertView is null, a new view is inflated using the layoutRes.
     * The ViewHolder pattern is used to improve performance and avoid unnecessary findViewById calls.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutRes, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.priceView = convertView.findViewById(R.id.prix);
            viewHolder.quantityView = convertView.findViewById(R.id.qte_unite);
            viewHolder.cardView = convertView.findViewById(R.id.c);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Product item = items.get(position);
        viewHolder.priceView.setText(item.getPrice());
        viewHolder.quantityView.setText(item.getUnit());
        return convertView;
    }
}
