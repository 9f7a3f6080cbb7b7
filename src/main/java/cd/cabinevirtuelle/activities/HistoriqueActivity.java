/*
 * History screen: it sets up a RecyclerView with a linear layout manager, then starts
 * LoadHistoriqueTask with this activity once from onCreate. The adapter field is not assigned
 * here.
 */
package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LoadHistoriqueTask;

import cd.cabinevirtuelle.R;

public class HistoriqueActivity extends AppCompatActivity {
    public RecyclerView view;
    public Toolbar toolbar;
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historique);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.view = (RecyclerView) findViewById(R.id.recycler_view);
        // A RecyclerView without a layout manager lays out no rows, so this must be set before
        // data arrives.
        this.view.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    public final void loadData() {
        // Each call starts a new task, so calling it again reloads rather than reusing an earlier
        // one.
        new LoadHistoriqueTask(this).execute();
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
