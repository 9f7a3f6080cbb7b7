package cd.cabinevirtuelle.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FireTestListener;

import cd.cabinevirtuelle.R;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Firestore counterpart of ActivityTest: its button reads the "customers" collection, and
 * FireTestListener shows each document it gets as a toast.
 */
public class FireTestActivity extends AppCompatActivity {

    public FirebaseFirestore db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_test);
        db = FirebaseFirestore.getInstance();
    }

    public void test(View view) {
        db.collection("customers").addSnapshotListener(new FireTestListener(this));
    }
}
