/*
 * Client profile screen. The id_client extra is parsed as an integer and, with the layout's text
 * views, handed to LoadDetailTask to fill them. UpdateProfil forwards the same extra to
 * UpdateClient, so both screens read the client under one key.
 */
package cd.cabinevirtuelle.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LoadDetailTask;

import cd.cabinevirtuelle.R;

public class DetailClient extends AppCompatActivity {
    public void UpdateProfil(View view) {
        Intent intent = new Intent(getApplicationContext(), UpdateClient.class);
        // The id is forwarded as the original string, not the parsed int, so UpdateClient reads it
        // with getStringExtra under the same key.
        intent.putExtra("id_client", getIntent().getStringExtra("id_client"));
        startActivity(intent);
    }
    public TextView username_view;
    public TextView phone_number_view;
    public TextView operator_view;
    public TextView type_compte_view;
    public TextView date_view;
    public TextView nbre_commande;
    public TextView total_dette;
    public TextView dealer;
    public TextView seuil;
    public Toolbar toolbar;

    /**
     * Each call starts a new LoadDetailTask for this id and hands it the text views it writes
     * into.
     */
    public final void loadClientDetails(int id, TextView username_view, TextView phone_view, TextView operator_view, TextView type_compte_view, TextView date_view, TextView nbre_commande_view, TextView total_dette_view, TextView dealer_view, TextView seuil_view) {
        new LoadDetailTask(this, id, username_view, phone_view, operator_view, type_compte_view, date_view, nbre_commande_view, dealer_view, seuil_view).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_client);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.username_view = (TextView) findViewById(R.id.username);
        this.phone_number_view = (TextView) findViewById(R.id.phone_number);
        this.operator_view = (TextView) findViewById(R.id.type_abonnement);
        this.type_compte_view = (TextView) findViewById(R.id.type_compte);
        this.date_view = (TextView) findViewById(R.id.date_abonnement);
        this.nbre_commande = (TextView) findViewById(R.id.nbre_commande);
        this.dealer = (TextView) findViewById(R.id.dealer);
        this.seuil = (TextView) findViewById(R.id.seuil);
        this.total_dette = (TextView) findViewById(R.id.total_dette);
        // setSupportActionBar must run before getSupportActionBar, or the toolbar would not be the
        // bar that shows the up arrow.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Integer.parseInt throws when id_client is missing or not a decimal number, so callers
        // must always supply it as a numeric string.
        loadClientDetails(Integer.parseInt(getIntent().getStringExtra("id_client")), this.username_view, this.phone_number_view, this.operator_view, this.type_compte_view, this.date_view, this.nbre_commande, this.total_dette, this.dealer, this.seuil);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the event still passes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
