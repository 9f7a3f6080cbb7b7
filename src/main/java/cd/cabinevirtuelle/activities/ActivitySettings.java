package cd.cabinevirtuelle.activities;

import android.os.Bundle;

import b.b.a.o;

import cd.cabinevirtuelle.R;

public class ActivitySettings extends o {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
