package cd.cabinevirtuelle.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import b.b.a.o;

import cd.cabinevirtuelle.R;

public class Call_Adm extends o {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_adm);
        dialadm();
    }

    public final void dialadm() {
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + ("+243000000000" + Uri.encode("#"))));
        // Calls only when CALL_PHONE is already granted
        if (b.h.b.a_2.a(this, "android.permission.CALL_PHONE") == 0) {
            startActivity(intent);
        }
    }
}
