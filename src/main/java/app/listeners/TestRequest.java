/*
 * A Volley string request for ActivityTest whose getParams supplies fixed form fields for a client
 * name, a number and a device id. Volley sends these fields as the body of POST or PUT requests.
 */
package app.listeners;

import cd.cabinevirtuelle.activities.ActivityTest;

import java.util.HashMap;
import java.util.Map;

public class TestRequest extends com.android.volley.toolbox.StringRequest {

    public final ActivityTest activity;

    public TestRequest(ActivityTest activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on every call, so the request always sends the same three values.
        Map<String, String> params = new HashMap<>();
        params.put("clt_name", "Jean Exemple");
        params.put("clt_num", "0800000000");
        params.put("imei", "35443343454334");
        return params;
    }
}
