/*
 * Lists dealer names kept live from the "Dealers" node of Firebase Realtime Database. onCreateView
 * builds an ArrayAdapter directly over the names list, empties both lists and attaches a
 * DealersChildListener, which fills them as child events arrive. onDestroyView detaches that
 * listener. Each view instance therefore has exactly one listener feeding the lists.
 */
package app.customer.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import cd.cabinevirtuelle.R;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class DealersFragment extends Fragment {

    public DatabaseReference dealersRef;
    public ListView listView;
    /**
     * The ArrayAdapter shows this list object itself, so in-place edits followed by
     * notifyDataSetChanged update the screen. ids is kept at the same length and order.
     */
    public ArrayList<String> names = new ArrayList<>();

    public ArrayList<String> ids = new ArrayList<>();

    public ChildEventListener dealersListener;

    public FirebaseAuth auth;
    public FirebaseFirestore database;

    public DealersFragment() {
        // Required empty public constructor
    }

    /**
     * This returns the live list rather than a copy, so the child listener's edits reach the
     * adapter.
     */
    public static ArrayList getNames(DealersFragment f) {
        return f.names;
    }

    public static ArrayList getIds(DealersFragment f) {
        return f.ids;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops events from editing lists whose adapter belongs to a destroyed
        // view. The next onCreateView attaches a fresh listener.
        dealersRef.removeEventListener(dealersListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tab_dealer, container, false);

        listView = view.findViewById(R.id.list);
        database = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        dealersRef = FirebaseDatabase.getInstance().getReference().child("Dealers");
        // This keeps the local cache for the dealers node synced even while no listener is
        // attached.
        dealersRef.keepSynced(true);

        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        // The fragment instance outlives its view, and a newly attached child listener reports
        // every existing child as added. Clearing first prevents duplicate entries when the view
        // is recreated.
        names.clear();
        ids.clear();

        dealersListener = dealersRef.addChildEventListener(new DealersChildListener(this, adapter));

        return view;
    }
}
