// Stand-in, not the Lollipin library: replaces
// com.github.omadahealth.lollipin.lib.managers.AppLockActivity (lollipin is not served to this build).
// A PIN screen built in code: a number field (id android.R.id.edit), an OK button
// (android.R.id.button1) and a "forgot" link (android.R.id.button2). The intent extra
// AppLock.EXTRA_TYPE says what it is for: ENABLE_PINLOCK stores the PIN typed (which turns the lock
// on), UNLOCK_PIN checks it. The subclass gets onPinSuccess / onPinFailure and shows its own
// forgot-PIN dialog.
package com.github.omadahealth.lollipin.lib.managers;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AppLockActivity extends AppCompatActivity {

    protected int type;
    protected int attempts = 1;
    protected EditText pinInput;
    protected Button okButton;
    protected TextView forgotView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(AppLock.EXTRA_TYPE, AppLock.UNLOCK_PIN);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        AppLock appLock = LockManager.getInstance().getAppLock();
        if (appLock != null && appLock.getLogoId() != 0) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(appLock.getLogoId());
            layout.addView(logo);
        }

        pinInput = new EditText(this);
        pinInput.setId(android.R.id.edit);
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getPinLength())});
        layout.addView(pinInput);

        okButton = new Button(this);
        okButton.setId(android.R.id.button1);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPinEntered(pinInput.getText().toString());
            }
        });
        layout.addView(okButton);

        forgotView = new TextView(this);
        forgotView.setId(android.R.id.button2);
        forgotView.setText("Forgot?");
        forgotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showForgotDialog();
            }
        });
        layout.addView(forgotView);

        setContentView(layout);
    }

    /** Acts on a complete PIN only; shorter input waits for more digits. */
    protected void onPinEntered(String pin) {
        if (pin.length() != getPinLength()) {
            return;
        }
        if (type == AppLock.ENABLE_PINLOCK) {
            AppLock.storePin(this, pin);
        } else if (!AppLock.checkPin(this, pin)) {
            pinInput.setText("");
            onPinFailure(attempts++);
            return;
        }
        setResult(RESULT_OK);
        onPinSuccess(attempts);
        finish();
    }

    public int getPinLength() {
        return 4;
    }

    public abstract void showForgotDialog();

    public abstract void onPinFailure(int attempts);

    public abstract void onPinSuccess(int attempts);
}
