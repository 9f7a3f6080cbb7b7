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
    public String[] list2 ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ville);
        mList = (ListView)findViewById(R.id.list);

        list2 = getIntent().getStringArrayExtra("ville");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list2);
        mList.setAdapter(adapter);

        mList.setOnItemClickListener(new VilleClickListener(ListVille.this));

    }
}
