/*
 * Turns a tapped row position in the province list into that province's territory list from
 * CongoLocations. It then opens ListVille with that list under the extra "ville". Positions 0 to
 * 25 follow alphabetical province order, from BasUele to Tshuapa, so ListProvince must show its
 * rows in exactly that order. Reordering either side sends users to the wrong territories. Any
 * other position returns without opening anything.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.data.reference.CongoLocations;
import cd.cabinevirtuelle.activities.ListProvince;
import cd.cabinevirtuelle.activities.ListVille;

/**
 * Every handled row opens the same ListVille screen; only the data in the "ville" extra differs by
 * province.
 */
public class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    public final ListProvince province;
    /**
     * Provides one territory getter per province; only the getter chosen by position is called on
     * each tap.
     */
    public final CongoLocations cities;

    public ProvinceItemClickListener(ListProvince province, CongoLocations cities) {
        this.province = province;
        this.cities = cities;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every numbered case assigns intent before break, and default returns, so intent is
        // always assigned when the startActivity call is reached.
        Intent intent;

        // Example: tapping the tenth row gives position 9, which puts getTerritoriesKinshasa into
        // "ville".
        switch (position) {
            // Position 0 is the first row in the list.
            case 0: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesBasUele());
                break;
            case 1: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesEquateur());
                break;
            case 2:intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesHautKatanga());
                break;
            case 3: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesHautLomami());
                break;
            case 4: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesHautUele());
                break;
            case 5: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesIturi());
                break;
            case 6: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesKasai());
                break;
            case 7: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesKasaiCentral());
                break;
            case 8: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesKasaiOriental());
                break;
            case 9: intent = new Intent(province.getApplicationContext(), ListVille.class);
                // Kinshasa is at position 9, after the three Kasai entries at 6 to 8.
                intent.putExtra("ville", cities.getTerritoriesKinshasa());
                break;
            case 10: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesKongoCentral());
                break;
            case 11: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesKwango());
                break;
            case 12: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesKwilu());
                break;
            case 13: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesLomami());
                break;
            case 14: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesLualaba());
                break;
            case 15: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesMaiNdombe());
                break;
            case 16: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesManiema());
                break;
            case 17: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesMongala());
                break;
            case 18: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesNordKivu());
                break;
            case 19: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesNordUbangi());
                break;
            case 20: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesSankuru());
                break;
            case 21: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesSudKivu());
                break;
            case 22: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesSudUbangi());
                break;
            case 23: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesTanganyika());
                break;
            case 24: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesTshopo());
                break;
            // Position 25 is the last province handled; a list with more rows gets no reaction on
            // the extra ones.
            case 25: intent = new Intent(province.getApplicationContext(), ListVille.class);
                intent.putExtra("ville", cities.getTerritoriesTshuapa());
                break;
            // A position with no province leaves the screen as it is.
            default: return;
        }
        // The province screen is not finished, so pressing back from ListVille returns to it.
        province.startActivity(intent);
    }
}
