/*
 * Shows two buttons, one for the user's own number and one for another number. Each button's
 * listener calls openNetworkDialog with the tag "moi" or "autre". showNetworkDialog lists the
 * networks array in a single-choice dialog, and NetworkSelectListener acts on the tapped position
 * with that same tag.
 */
package c.a.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import cd.cabinevirtuelle.R;

public class RechargeFragment extends Fragment {

    /**
     * A static entry point that lets the click listeners reach showNetworkDialog on the fragment
     * they hold.
     */
    public static void openNetworkDialog(RechargeFragment rechargeFragment, String[] networks,
                                         String recipient) {
        rechargeFragment.showNetworkDialog(networks, recipient);
    }

    public String[] getNetworks() {
        return networks;
    }

    /**
     * The order matters: NetworkSelectListener handles positions 0 to 2 and reads the name back
     * from this array, so adding a fourth network needs a matching case there.
     */
    public String[] networks = {"Airtel", "Orange", "Vodacom"};

    public Button myNumberButton;

    public Button anotherNumberButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tab_recharge_unite, container, false);

        // Both ids must exist in tab_recharge_unite; otherwise setOnClickListener below fails on
        // null.
        myNumberButton = view.findViewById(R.id.toMyNumber);
        anotherNumberButton = view.findViewById(R.id.toAnother);

        myNumberButton.setOnClickListener(new MyNumberClickListener(this));

        anotherNumberButton.setOnClickListener(new AnotherNumberClickListener(this));

        return view;
    }

    /**
     * Builds and shows a new dialog on every call. The recipient tag reaches NetworkSelectListener
     * unchanged.
     */
    public final void showNetworkDialog(final String[] networks, final String recipient) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Sélectionner le réseau");
        // The checked position passed is networks.length, which is 3 for the three networks, one
        // past the last index.
        builder.setSingleChoiceItems(networks, networks.length, new NetworkSelectListener(this, recipient));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
