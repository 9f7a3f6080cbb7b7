/*
 * Edits one client's record. onCreate reads the client id from the "id_client" extra and fills the
 * account-type, subscription and state spinners from the CommonString arrays. It then starts
 * LoadClientTask with this activity and the id. populateFields copies a Clients object into the
 * text fields and spinners, and saveClient hands edited values to UpdateClientTask. Spinner and
 * button listeners receive the activity itself, so its public fields are the state they share.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.UpdateClientAccountTypeSpinnerListener;
import app.listeners.LoadClientTask;
import app.listeners.UpdateClientTask;
import app.listeners.UpdateClientSubscriptionSpinnerListener;
import app.listeners.UpdateClientEtatSpinnerListener;
import app.listeners.UpdateClientClickListener;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.Clients;
import cd.cabinevirtuelle.models.CommonString;

import com.google.android.material.textfield.TextInputEditText;

public class UpdateClient extends AppCompatActivity {
    public TextInputEditText nom_client, numberPhone, adresse, dealer, seuil_commande;
    public Spinner type_compte;
    public Spinner type_abonnement;
    public Spinner etat;
    public Button update;
    public Toolbar toolbar;
    /**
     * The numeric client id, parsed from a string extra in onCreate.
     */
    public int id_client;
    /**
     * Public, like the adapters below, so the listener and task objects given this activity can
     * read or set them.
     */
    public String selectedTypeAbonnement, typeCompte, selectedEtat;
    public ArrayAdapter<String> typeAbonnementAdapter, typeCompteAdapter, etatAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_client);
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nom_client = findViewById(R.id.nom_client);
        numberPhone = findViewById(R.id.phone_number);
        adresse  = findViewById(R.id.adresse);
        update = findViewById(R.id.update);
        type_compte = findViewById(R.id.type_compte);
        type_abonnement = findViewById(R.id.type_abonnement);
        dealer = findViewById(R.id.dealer);
        seuil_commande = findViewById(R.id.seuil_commande);
        etat = findViewById(R.id.etat);


        // The extra must be an integer in string form; if it is null or non-numeric, parseInt
        // throws and the screen never opens.
        id_client = Integer.parseInt(getIntent().getStringExtra("id_client"));


        // The spinner positions follow the CommonString array order, which populateFields relies
        // on when it matches values to indexes.
        typeAbonnementAdapter = new ArrayAdapter<String>(UpdateClient.this, android.R.layout.simple_spinner_dropdown_item, CommonString.type_abonnement);
        type_abonnement.setAdapter(typeAbonnementAdapter);
        type_abonnement.setOnItemSelectedListener(new UpdateClientSubscriptionSpinnerListener(this));

        //set element in a spinner
        typeCompteAdapter = new ArrayAdapter<String>(UpdateClient.this, android.R.layout.simple_spinner_dropdown_item, CommonString.type_compte);
        type_compte.setAdapter(typeCompteAdapter);
        type_compte.setOnItemSelectedListener(new UpdateClientAccountTypeSpinnerListener(this));

        //set element in a spinner
        etatAdapter = new ArrayAdapter<String>(UpdateClient.this, android.R.layout.simple_spinner_dropdown_item, CommonString.etat);
        etat.setAdapter(etatAdapter);
        etat.setOnItemSelectedListener(new UpdateClientEtatSpinnerListener(this));
        // Loading starts only after all three spinners have adapters, since populateFields selects
        // positions in them.
        loadClient(id_client);


        update.setOnClickListener(new UpdateClientClickListener(this));
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    //pour recuperer les donnees du client
    public final void loadClient(int id) {

        LoadClientTask loadClientTask = new LoadClientTask(this,id);
        loadClientTask.execute();

    }

    //remplit les champs et sélectionne dans les spinners les valeurs du client
    public final void populateFields(Clients clients){
        nom_client.setText(clients.getUsername());
        numberPhone.setText(clients.getPhoneNumber());
        adresse.setText(clients.getAdresse());
        dealer.setText(clients.getDealer());
        // The threshold is turned into a String because setText with a bare int would be read as a
        // string resource id.
        seuil_commande.setText(String.valueOf(clients.getSeuil()));
        if (clients.getType_abonnement().equals(CommonString.type_abonnement[1]))
            type_abonnement.setSelection(1);
        else if (clients.getType_abonnement().equals(CommonString.type_abonnement[2])) type_abonnement.setSelection(2);
        else if (clients.getType_abonnement().equals(CommonString.type_abonnement[3])) type_abonnement.setSelection(3);
        if (clients.getType_compte().equals(CommonString.type_compte[1]))
            type_compte.setSelection(1);
        else if (clients.getType_compte().equals(CommonString.type_compte[2])) type_compte.setSelection(2);
        else if (clients.getType_compte().equals(CommonString.type_compte[3])) type_compte.setSelection(3);
        if (clients.getEtat().equals(CommonString.etat[1]))
            etat.setSelection(1);
        else if (clients.getEtat().equals(CommonString.etat[2])) etat.setSelection(2);
    }


    /**
     * Forwards every edited value unchanged to an UpdateClientTask bound to this activity, then
     * executes it. clientId stays a String here even though id_client is an int.
     */
    public void saveClient(String clientId, String clientName, String phoneNumber, String typeAbonnement, String typeCompte, String clientEtat, String clientDealer, int clientSeuil, int seuilVal) {
        UpdateClientTask asyncTask = new UpdateClientTask(this, clientId, clientName, phoneNumber, typeAbonnement, typeCompte,clientEtat,clientDealer,clientSeuil,seuilVal);
        asyncTask.execute();
    }

}
