package app.action;

public class SyncSuccessListener implements d.e.a.a.k.e_2<d.e.d.f.e_2> {
    public final PushCallback parent;

    public SyncSuccessListener(PushCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(d.e.d.f.e_2 documentReference) {
        parent.sync.menu.progressDialog.dismiss();
    }
}
