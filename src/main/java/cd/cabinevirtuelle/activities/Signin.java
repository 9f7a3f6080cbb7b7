package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.widget.Button;

import b.b.a.o;

import app.listeners.SigninClickListener;

import cd.cabinevirtuelle.R;

import com.google.android.material.textfield.TextInputEditText;

import d.e.d.f.l;

public class Signin extends o {

    public Button signIn ;
    public TextInputEditText phoneNumber ;
    public l database;

    // Accessors used by the listener classes
    public static TextInputEditText getPhoneNumber(Signin activity) {
        return activity.phoneNumber;
    }

    public static l getDatabase(Signin activity) {
        return activity.database;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin);

        phoneNumber = (TextInputEditText)findViewById(R.id.phone_number);
        signIn = (Button)findViewById(R.id.signin);
        database = l.f();

        signIn.setOnClickListener(new SigninClickListener(Signin.this));

    }

}
