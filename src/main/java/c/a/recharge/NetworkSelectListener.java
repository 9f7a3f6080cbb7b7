package c.a.recharge;

import android.content.DialogInterface;

public class NetworkSelectListener implements DialogInterface.OnClickListener {
    public final RechargeFragment fragment;
    public final String network;

    public NetworkSelectListener(RechargeFragment fragment, String network) {
        this.fragment = fragment;
        this.network = network;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes 0 to 2 line up with the three entries of RechargeFragment.networks. Any other
        // index falls outside every case.
        switch (which) {
            case 0:
            case 1:
            case 2 :
                if (network.equals("moi")) {}
                break;
        }
    }
}
