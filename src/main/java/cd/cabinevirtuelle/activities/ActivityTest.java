/*
 * Screen with a test button whose handler sends one POST through Volley to the Test path. Separate
 * listeners receive the response and any error.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TestErrorListener;
import app.listeners.TestRequest;
import app.listeners.TestResponseListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class ActivityTest extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    public void test(View view) {
        // apiHost is given a default host string and the path is appended to its result. A new
        // request queue is built on every click.
        Volley.newRequestQueue(this).add(new TestRequest(this, Request.Method.POST, CommonMethode.apiHost(this, "http://www.api-host.example") + "/CabVi/Test", new TestResponseListener(this), new TestErrorListener(this)));
    }
}
