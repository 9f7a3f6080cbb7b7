/*
 * Handles a choice in a dialog for one operator. Position 0 starts AbonnementUnite with type
 * "unite", and position 1 starts AbonnementMega with type "mega". Both pass the operator name in
 * lowercase as "operateur". The operator is compared after toLowerCase, so "Airtel" and "AIRTEL"
 * both match. Names other than airtel, vodacom, orange and africell, and positions other than 0
 * and 1, start nothing.
 */
package c.a.wholesale;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.consommateurs.AbonnementMega;
import cd.cabinevirtuelle.consommateurs.AbonnementUnite;
import cd.cabinevirtuelle.grossistes.MenuGrossiste;

public class OperatorSelectListener implements DialogInterface.OnClickListener {

    public final MenuGrossiste wholesaler;
    /**
     * Fixed at construction and used on every tap. It must be non-null, since toLowerCase is
     * called on it.
     */
    public final String operator;

    public OperatorSelectListener(MenuGrossiste wholesaler, String operator) {
        this.wholesaler = wholesaler;
        this.operator = operator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped position in the dialog's list.
        switch (which) {
            case 0:
                // The four branches build the same Intent and differ only in the operateur
                // literal, which equals the lowercased operator. For example, "Vodacom" is sent as
                // "vodacom".
                if (operator.toLowerCase().equals("airtel")) {
                    // The application context only names the target class. The launch goes through
                    // the MenuGrossiste activity, so no new-task flag is needed.
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementUnite.class);
                    intent.putExtra("operateur", "airtel");
                    intent.putExtra("type", "unite");
                    wholesaler.startActivity(intent);
                } else if (operator.toLowerCase().equals("vodacom")) {
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementUnite.class);
                    intent.putExtra("operateur", "vodacom");
                    intent.putExtra("type", "unite");
                    wholesaler.startActivity(intent);
                } else if (operator.toLowerCase().equals("orange")) {
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementUnite.class);
                    intent.putExtra("operateur", "orange");
                    intent.putExtra("type", "unite");
                    wholesaler.startActivity(intent);
                } else if (operator.toLowerCase().equals("africell")) {
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementUnite.class);
                    intent.putExtra("operateur", "africell");
                    intent.putExtra("type", "unite");
                    wholesaler.startActivity(intent);
                }
                break;

            // Mirrors case 0, but targets AbonnementMega and sets the type extra to "mega".
            case 1:
                if (operator.toLowerCase().equals("airtel")){
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementMega.class);
                    intent.putExtra("operateur", "airtel");
                    intent.putExtra("type", "mega");
                    wholesaler.startActivity(intent);
                } else if (operator.toLowerCase().equals("vodacom")){
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementMega.class);
                    intent.putExtra("operateur", "vodacom");
                    intent.putExtra("type", "mega");
                    wholesaler.startActivity(intent);
                } else if (operator.toLowerCase().equals("orange")){
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementMega.class);
                    intent.putExtra("operateur", "orange");
                    intent.putExtra("type", "mega");
                    wholesaler.startActivity(intent);
                } else if (operator.toLowerCase().equals("africell")) {
                    Intent intent = new Intent(wholesaler.getApplicationContext(), AbonnementMega.class);
                    intent.putExtra("operateur", "africell");
                    intent.putExtra("type", "mega");
                    wholesaler.startActivity(intent);
                }
                break;
        }
    }
}
