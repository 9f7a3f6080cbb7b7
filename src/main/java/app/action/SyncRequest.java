/*
 * A Volley string request tied to a Tab_Menu that sends no form parameters.
 */
package app.action;

import cd.cabinevirtuelle.admin.Tab_Menu;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SyncRequest extends StringRequest {
    public final Tab_Menu menu;

    public SyncRequest(Tab_Menu tabMenu, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        menu = tabMenu;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }
}
