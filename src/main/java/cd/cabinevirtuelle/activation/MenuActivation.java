/*
 * Sets up the operator screen by giving each operator image its own click listener that holds this
 * activity. The static helper showActivationTypes builds the single-choice dialog for a given
 * operator. The toolbar serves as the action bar, with an up arrow that closes the screen.
 */
package cd.cabinevirtuelle.activation;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.activation.AfricellClickListener;
import app.ui.activation.AirtelClickListener;
import app.ui.activation.DialerClickListener;
import app.ui.activation.OrangeClickListener;
import app.ui.activation.VodacomClickListener;

import cd.cabinevirtuelle.R;

/**
 * Activation menu over USSD: the four operator images of menu_dedier. Each image opens the list
 * of CommonString.types_activation, whose chosen item DialerClickListener dials.
 */
public class MenuActivation extends AppCompatActivity {

    /**
     * Views found in menu_dedier during onCreate; they are null until then.
     */
    public Toolbar toolbar;
    public ImageView airtelImage;
    public ImageView vodacomImage;
    public ImageView orangeImage;
    public ImageView africellImage;

    /**
     * Shows the list dialog titled with the operator; the chosen item goes to a
     * DialerClickListener for that operator.
     */
    public static void showActivationTypes(MenuActivation activation, Context context, String[] items, String operator) {
        // context themes and shows the dialog; activation is only handed to the
        // DialerClickListener.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(operator);
        // items.length is past the last index, so no shown item starts checked; with the two
        // activation types it is 2.
        alertDialog.setSingleChoiceItems(items, items.length, new DialerClickListener(activation, operator));
        alertDialog.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_dedier);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        airtelImage = (ImageView) findViewById(R.id.airtel);
        vodacomImage = (ImageView) findViewById(R.id.vodacom);
        orangeImage = (ImageView) findViewById(R.id.orange);
        africellImage = (ImageView) findViewById(R.id.africell);

        // Installed first so that the getSupportActionBar calls below act on this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Activation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        airtelImage.setOnClickListener(new AirtelClickListener(MenuActivation.this));
        vodacomImage.setOnClickListener(new VodacomClickListener(MenuActivation.this));
        orangeImage.setOnClickListener(new OrangeClickListener(MenuActivation.this));
        africellImage.setOnClickListener(new AfricellClickListener(MenuActivation.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The item still goes to the superclass after finish, so its default handling also runs
        // for home.
        return super.onOptionsItemSelected(item);
    }
}
