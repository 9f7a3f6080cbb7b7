/*
 * Shows the dedicated-plan operator screen from the menu_dedier layout, with an up arrow in the
 * toolbar. onCreate copies the starting intent's numberPhone extra into phoneNumber, then gives
 * each of the four operator images a listener built with this activity. phoneNumberOf and
 * callShowChoiceDialog give code holding a MenuDedier access to that number and to the choice
 * dialog. The dialog's selection goes to a DedicatedOperatorDialogListener.
 */
package cd.cabinevirtuelle.consommateurs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.DedicatedAirtelListener;
import app.ui.listeners.DedicatedVodacomListener;
import app.ui.listeners.DedicatedOrangeListener;
import app.ui.listeners.DedicatedAfricellListener;
import app.ui.listeners.DedicatedOperatorDialogListener;

import cd.cabinevirtuelle.R;

public class MenuDedier extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView airtelImage;
    public ImageView vodacomImage;
    public ImageView orangeImage;
    public ImageView africellImage;
    /**
     * Set only in onCreate. It is null when the starting intent carries no numberPhone extra,
     * because getStringExtra returns null in that case.
     */
    public String phoneNumber;

    // Static access to the phone number.
    public static String phoneNumberOf(MenuDedier dedier) {
        // Returns whatever onCreate stored, so the result is null before onCreate has run.
        return dedier.phoneNumber;
    }

    // Static access to showChoiceDialog.
    public static void callShowChoiceDialog(MenuDedier dedier, Context context, String[] choices, String title) {
        dedier.showChoiceDialog(context, choices, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_dedier);

        toolbar=(Toolbar) findViewById(R.id.toolbar);
        airtelImage =(ImageView)findViewById(R.id.airtel);
        vodacomImage =(ImageView)findViewById(R.id.vodacom);
        orangeImage =(ImageView)findViewById(R.id.orange);
        africellImage =(ImageView)findViewById(R.id.africell);

        setSupportActionBar(toolbar);
        // The up arrow shown here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("numberPhone");

        /* Listener des clicks
         */
        airtelImage.setOnClickListener(new DedicatedAirtelListener(MenuDedier.this));
        // Each image gets a listener named after its operator, built with this activity after
        // phoneNumber has been read.
        vodacomImage.setOnClickListener(new DedicatedVodacomListener(MenuDedier.this));
        orangeImage.setOnClickListener(new DedicatedOrangeListener(MenuDedier.this));
        africellImage.setOnClickListener(new DedicatedAfricellListener(MenuDedier.this));

    }

    /**
     * choices must not be null, since its length is read. Each choice goes to a
     * DedicatedOperatorDialogListener built with the same title.
     */
    public final void showChoiceDialog(Context context, final String[] choices, String title) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        // As on the other menus, the checked index is choices.length, one past the last entry: two
        // choices give index 2. The same title goes to the header and to the listener.
        alertDialog.setSingleChoiceItems(choices, choices.length, new DedicatedOperatorDialogListener(MenuDedier.this, title));
        alertDialog.create().show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // finish closes this screen. The item is still handed to the superclass
                // afterwards, and its result is returned.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
