package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.ListDealer;
import cd.cabinevirtuelle.activities.Signin_agent;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

public class DealerItemClickListener implements  AdapterView.OnItemClickListener {
    public final ListDealer dealer;

    public DealerItemClickListener(ListDealer dealer) {
        this.dealer = dealer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getType must not be null, since equals is called on it. Agents go to Signin_agent
        // with their details and the chosen dealer, and this screen is closed. Any other account
        // type gets the duration dialog and stays here.
        if (ListDealer.getType(dealer).equals("agent")) {
            Intent intent = new Intent(dealer.getApplicationContext(), Signin_agent.class);
            intent.putExtra("type_compte", ListDealer.getType(dealer));
            intent.putExtra("username", ListDealer.getName(dealer));
            intent.putExtra("phoneNumber", ListDealer.getPhone(dealer));
            intent.putExtra("password", ListDealer.getPwd(dealer));
            // The cast requires the adapter items to be Strings; the same holds for the call in
            // the else branch.
            intent.putExtra("dealer", (String) adapterView.getItemAtPosition(i));
            dealer.startActivity(intent);
            dealer.finish();
        }else{

            ListDealer.openTypeDialog(dealer, dealer, CommonString.Liste_Client,
                    ListDealer.getName(dealer), ListDealer.getPhone(dealer),
                    ListDealer.getPwd(dealer), ListDealer.getType(dealer),
                    CommonMethode.TypeAbonnement, (String) adapterView.getItemAtPosition(i));

        }
    }
}
