package app.listeners;

import cd.cabinevirtuelle.activities.ActivityTest;

import java.util.HashMap;
import java.util.Map;

public class TestRequest extends d.b.a.a.k {

    public final ActivityTest activity;

    public TestRequest(ActivityTest activity, int method, String url, d.b.a.p.b_2<String> listener, d.b.a.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("clt_name", "Jean Exemple");
        params.put("clt_num", "0800000000");
        params.put("imei", "35443343454334");
        return params;
    }
}
