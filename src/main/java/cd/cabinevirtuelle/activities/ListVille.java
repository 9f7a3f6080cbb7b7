/*
 * Lists the town names passed in the "ville" intent extra and hands row clicks to
 * VilleClickListener.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.VilleClickListener;

import cd.cabinevirtuelle.R;

public class ListVille extends AppCompatActivity {

    public ListView mList ;
    public ArrayAdapter<String> adapter ;
    public String[] villes ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ville);
        mList = (ListView)findViewById(R.id.list);

        // The launching intent must carry this string array; a missing extra gives null, and the
        // array adapter constructor cannot wrap a null array.
        villes = getIntent().getStringArrayExtra("ville");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, villes);
        mList.setAdapter(adapter);

        mList.setOnItemClickListener(new VilleClickListener(ListVille.this));

    }
}
