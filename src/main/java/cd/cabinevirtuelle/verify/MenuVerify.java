/*
 * Wiring only: onCreate binds each of the four operator images to its own listener holding this
 * activity, and showOperatorDialog is the shared step that builds the single-choice dialog and
 * hands the pick to DialNumberListener.
 */
package cd.cabinevirtuelle.verify;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.verify.AfricellClickListener;
import app.verify.AirtelClickListener;
import app.verify.DialNumberListener;
import app.verify.OrangeClickListener;
import app.verify.VodacomClickListener;

import cd.cabinevirtuelle.R;

/**
 * Verification over USSD: the four operator images of menu_dedier. Each image opens the list of
 * CommonString.types, whose chosen item DialNumberListener dials.
 */
public class MenuVerify extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView airtelImage;
    public ImageView vodacomImage;
    public ImageView orangeImage;
    public ImageView africellImage;

    /**
     * Shows the list dialog titled with the operator; the chosen item goes to a
     * DialNumberListener for that operator.
     */
    public static void showOperatorDialog(MenuVerify menu, Context context, String[] items, String operator) {
        // Built from the given context on every call, so each image tap makes a new dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(operator);
        // The checked index items.length is one past the last row, so the dialog opens with no
        // item selected; DialNumberListener gets the tapped index together with the operator name.
        alertDialog.setSingleChoiceItems(items, items.length, new DialNumberListener(menu, operator));
        alertDialog.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which search only this layout and would return
        // null before it is set.
        setContentView(R.layout.menu_dedier);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        airtelImage = (ImageView) findViewById(R.id.airtel);
        vodacomImage = (ImageView) findViewById(R.id.vodacom);
        orangeImage = (ImageView) findViewById(R.id.orange);
        africellImage = (ImageView) findViewById(R.id.africell);

        // Must run before the getSupportActionBar calls below, which otherwise would not return
        // this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Vérifier");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        airtelImage.setOnClickListener(new AirtelClickListener(MenuVerify.this));
        vodacomImage.setOnClickListener(new VodacomClickListener(MenuVerify.this));
        orangeImage.setOnClickListener(new OrangeClickListener(MenuVerify.this));
        africellImage.setOnClickListener(new AfricellClickListener(MenuVerify.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
