package app.action;

import cd.cabinevirtuelle.models.CommonMethode;

import d.e.d.f.B;

import java.util.Map;

public class PushCallback implements d.e.a.a.k.c_2<B> {

    public final PushSyncTask sync;
    public final int index;
    public final Map params;

    public PushCallback(PushSyncTask pushSyncTask, int index, Map params) {
        this.sync = pushSyncTask;
        this.index = index;
        this.params = params;
    }

    @Override
    public void onComplete(d.e.a.a.k.h_2<B> task) {
        if (task.b().size() > 0) {
            if ((task.b().size() == sync.requests.size()) && (index == sync.requests.size())) {
                sync.menu.progressDialog.dismiss();
                CommonMethode.showMessage(sync.menu, "Vos donn\u00e9es sont \u00e0 jour.", "success");
            }
        } else {
            // No matching remote document yet: add the request
            d.e.a.a.k.h_2<d.e.d.f.e_2> pushTaks = sync.menu.clientDataStore.a("pushRequest").b(params);
            pushTaks.a(new SyncSuccessListener(this));
            pushTaks.a(new SyncFailureListener(this));
        }
    }
}
