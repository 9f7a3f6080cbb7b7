package app.action;

import cd.cabinevirtuelle.admin.Tab_Menu;

import java.util.HashMap;
import java.util.Map;

public class SyncRequest extends d.b.a.a.k {
    public final Tab_Menu menu;

    public SyncRequest(Tab_Menu tabMenu, int method, String url, d.b.a.p.b_2 listener, d.b.a.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        menu = tabMenu;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }
}
