package app.action;

public class PullSuccessListener implements d.e.a.a.k.e_2<d.e.d.f.e_2> {
    public final PullCallback parent;

    public PullSuccessListener(PullCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(d.e.d.f.e_2 documentReference) {
        parent.sync.menu.progressDialog.dismiss();
    }
}
