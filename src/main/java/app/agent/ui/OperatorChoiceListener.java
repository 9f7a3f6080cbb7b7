/*
 * Turns a choice in the operator dialog into a Dedier_forfait_agent launch. The tapped index picks
 * the package type: 0 gives "unite", 1 gives "mega". The operator name picks the "operateur"
 * extra. Only airtel, vodacom, orange and africell are recognized, compared case-insensitively.
 * Any other index or operator starts nothing. The activity reads both extras back in
 * PhoneNumberClickListener to choose DedierUnite or DedierMega.
 */
package app.agent.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.agent.Dedier_forfait_agent;
import cd.cabinevirtuelle.agent.MenuAgent;

public class OperatorChoiceListener implements DialogInterface.OnClickListener {
    public final MenuAgent agent;
    public final String operator;

    public OperatorChoiceListener(MenuAgent agent, String operator) {
        this.agent = agent;
        this.operator = operator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // The index is the position in the dialog's list, so the order of CommonString.types_agent
        // must be unite first, then mega.
        switch (which) {
            case 0:
                // Lower-casing lets labels like "Airtel" from AirtelClickListener match, and the
                // extra is always sent in lower case.
                if (operator.toLowerCase().equals("airtel")) {
                    // The intent targets the application context, but it is started from the
                    // activity.
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "airtel");
                    intent.putExtra("type", "unite");
                    agent.startActivity(intent);
                } else if (operator.toLowerCase().equals("vodacom")) {
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "vodacom");
                    intent.putExtra("type", "unite");
                    agent.startActivity(intent);
                } else if (operator.toLowerCase().equals("orange")) {
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "orange");
                    intent.putExtra("type", "unite");
                    agent.startActivity(intent);
                } else if (operator.toLowerCase().equals("africell")) {
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "africell");
                    intent.putExtra("type", "unite");
                    agent.startActivity(intent);
                }
                break;
            case 1:
                // Example: operator "Vodacom" with index 1 starts Dedier_forfait_agent with
                // operateur "vodacom" and type "mega".
                if (operator.toLowerCase().equals("airtel")) {
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "airtel");
                    intent.putExtra("type", "mega");
                    agent.startActivity(intent);
                } else if (operator.toLowerCase().equals("vodacom")) {
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "vodacom");
                    intent.putExtra("type", "mega");
                    agent.startActivity(intent);
                } else if (operator.toLowerCase().equals("orange")) {
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "orange");
                    intent.putExtra("type", "mega");
                    agent.startActivity(intent);
                } else if (operator.toLowerCase().equals("africell")) {
                    intent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    intent.putExtra("operateur", "africell");
                    intent.putExtra("type", "mega");
                    agent.startActivity(intent);
                }
                break;
            // Indices past 1 fall through without starting anything.
            default:
                break;
        }
    }
}
