package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cd.cabinevirtuelle.consommateurs.Dedier_forfait;
import cd.cabinevirtuelle.consommateurs.MenuDedier;

/**
 * Checks the typed recipient number and, if it is accepted, opens MenuDedier with it.
 */
public class ForfaitPhoneClickListener implements View.OnClickListener{
    public final Dedier_forfait forfait;

    public ForfaitPhoneClickListener(Dedier_forfait forfait) {
        this.forfait = forfait;
    }

    @Override
    public void onClick(View v) {
        // Accepts international (+243 / 243) forms and 10-digit local numbers with a known prefix
        int numberLength = forfait.numberField.getText().toString().trim().length();
        // The "+243" form must be 13 characters long, the "243" form 12, and local numbers 10
        // characters starting with one of the listed prefixes. Characters are never checked to be
        // digits.
        if ((forfait.numberField.getText().toString().trim().startsWith("+243") && numberLength == 13) ||
                (forfait.numberField.getText().toString().trim().startsWith("243") && numberLength == 12) ||
                (forfait.numberField.getText().toString().trim().startsWith("099") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("097") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("081") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("082") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("080") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("084") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("085") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("089") && numberLength == 10) ||
                (forfait.numberField.getText().toString().trim().startsWith("090") && numberLength == 10)) {
            android.content.Intent i = new Intent(forfait.getApplicationContext(), MenuDedier.class);
            // MenuDedier must read the same "numberPhone" key. The text is passed trimmed.
            i.putExtra("numberPhone", forfait.numberField.getText().toString().trim());
            forfait.startActivity(i);
            // finish() drops this screen, so Back does not return to the entry form.
            forfait.finish();
        }
        else {
            // A rejected number only shows a short toast and leaves the field as typed.
            android.widget.Toast.makeText(forfait, "Le numéro saisi n'est pas valide.", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
