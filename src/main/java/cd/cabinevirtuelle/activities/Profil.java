/*
 * Shows the signed-in user's profile in a toolbar screen. onCreate binds the four TextViews and
 * hands them to LoadProfilTask, which fills them. Up navigation closes the screen, and
 * UpdateProfil only shows a warning.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LoadProfilTask;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonMethode;

public class Profil extends AppCompatActivity {

    public Toolbar toolbar ;
    public TextView username, phone_number, type_abonnement, type_compte ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profil);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        username = (TextView)findViewById(R.id.username);
        phone_number = (TextView)findViewById(R.id.phone_number);
        type_abonnement = (TextView)findViewById(R.id.type_abonnement);
        type_compte = (TextView)findViewById(R.id.type_compte);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views are passed explicitly, so the task fills these exact instances rather than looking
        // them up again.
        loadProfile(username, phone_number, type_abonnement, type_compte);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's up arrow finishes the activity instead of navigating to a parent.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadProfile(TextView username,  TextView phone, TextView type_abonnement, TextView type_compte){

        new LoadProfilTask(Profil.this,username, phone, type_abonnement, type_compte).execute();
    }


    /**
     * Takes a View so it can be used as a click handler; it only shows an "unavailable" warning.
     */
    public void UpdateProfil(View v){
        CommonMethode.warningAlert(Profil.this, "Fonctionalité non disponible.");
    }
}
