package app.agent.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cd.cabinevirtuelle.agent.Dedier_forfait_agent;
import cd.cabinevirtuelle.agent.MenuAgent;

/**
 * Handles the operator dialog. Item 0 opens Dedier_forfait_agent with type "unite" and item 1 with
 * type "mega", both carrying the operator name.
 */
public class OperatorChoiceListener implements DialogInterface.OnClickListener {
    public final MenuAgent agent;
    public final String operator;

    public OperatorChoiceListener(MenuAgent agent, String operator) {
        this.agent = agent;
        this.operator = operator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent airtelIntent;
        // which is the index of the chosen item. Any other index does nothing, and so does an
        // operator outside the four names.
        switch (which) {
            case 0:
                // The name is lowercased before comparing, so "Airtel" from the menu matches. The
                // forwarded extra is always the lowercase name.
                if (operator.toLowerCase().equals("airtel")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    // "operateur" and "type" are read back by PhoneNumberClickListener through the
                    // agent's intent, so these keys must stay in step.
                    airtelIntent.putExtra("operateur", "airtel");
                    airtelIntent.putExtra("type", "unite");
                    agent.startActivity(airtelIntent);
                } else if (operator.toLowerCase().equals("vodacom")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    airtelIntent.putExtra("operateur", "vodacom");
                    airtelIntent.putExtra("type", "unite");
                    agent.startActivity(airtelIntent);
                } else if (operator.toLowerCase().equals("orange")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    airtelIntent.putExtra("operateur", "orange");
                    airtelIntent.putExtra("type", "unite");
                    agent.startActivity(airtelIntent);
                } else if (operator.toLowerCase().equals("africell")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    airtelIntent.putExtra("operateur", "africell");
                    airtelIntent.putExtra("type", "unite");
                    agent.startActivity(airtelIntent);
                }
                break;
            case 1:
                // Same branches as item 0 but with type "mega", which PhoneNumberClickListener
                // routes to DedierMega.
                if (operator.toLowerCase().equals("airtel")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    airtelIntent.putExtra("operateur", "airtel");
                    airtelIntent.putExtra("type", "mega");
                    agent.startActivity(airtelIntent);
                } else if (operator.toLowerCase().equals("vodacom")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    airtelIntent.putExtra("operateur", "vodacom");
                    airtelIntent.putExtra("type", "mega");
                    agent.startActivity(airtelIntent);
                } else if (operator.toLowerCase().equals("orange")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    airtelIntent.putExtra("operateur", "orange");
                    airtelIntent.putExtra("type", "mega");
                    agent.startActivity(airtelIntent);
                } else if (operator.toLowerCase().equals("africell")) {
                    airtelIntent = new Intent(agent.getApplicationContext(), Dedier_forfait_agent.class);
                    airtelIntent.putExtra("operateur", "africell");
                    airtelIntent.putExtra("type", "mega");
                    agent.startActivity(airtelIntent);
                }
                break;
            default:
                break;
        }
    }
}
