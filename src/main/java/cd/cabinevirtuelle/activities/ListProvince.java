/*
 * Lists the provinces from CommonString.provinces and hands row clicks, together with a fresh
 * CongoLocations instance, to ProvinceItemClickListener.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ProvinceItemClickListener;
import app.data.reference.CongoLocations;

import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.models.CommonString;

public class ListProvince extends AppCompatActivity {

    public ListView mList ;
    public ArrayAdapter<String> adapter ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.province);

        mList = (ListView)findViewById(R.id.list);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CommonString.provinces);
        mList.setAdapter(adapter);

        // One CongoLocations instance is created per activity and shared with the click listener
        // for every row.
        CongoLocations locations = new CongoLocations();
        mList.setOnItemClickListener(new ProvinceItemClickListener(ListProvince.this, locations));

    }
}
