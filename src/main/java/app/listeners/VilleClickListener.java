/*
 * Opens the Signin_compte_cabine screen for the city the user taps in the ListVille list, passing
 * the item's text under the "ville" extra. ListVille is not finished, so it stays underneath.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cd.cabinevirtuelle.activities.ListVille;
import cd.cabinevirtuelle.activities.Signin_compte_cabine;

public class VilleClickListener implements AdapterView.OnItemClickListener{

    public final ListVille ville;

    public VilleClickListener(ListVille ville) {

        this.ville = ville;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final String city = (String) parent.getItemAtPosition(position);

        Intent intent = new Intent(ville.getApplicationContext(), Signin_compte_cabine.class);
        intent.putExtra("ville", city);
        ville.startActivity(intent);

    }

}
