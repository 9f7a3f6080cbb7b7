package cd.cabinevirtuelle.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cd.cabinevirtuelle.password.CustomPinActivity;

public class CreatePin extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CustomPinActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 11);
        finish();
    }
}
