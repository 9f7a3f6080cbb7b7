package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.View;

import b.b.a.o;

import app.listeners.TestErrorListener;
import app.listeners.TestRequest;
import app.listeners.TestResponseListener;

import cd.cabinevirtuelle.R;

import d.b.a.a.l;

public class ActivityTest extends o {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    public void test(View view) {
        l.a(this).a(new TestRequest(this, 1, "http://www.api-host.example/CabVi/Test", new TestResponseListener(this), new TestErrorListener(this)));
    }
}
