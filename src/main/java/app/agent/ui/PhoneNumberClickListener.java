/*
 * Checks the phone number typed in Dedier_forfait_agent and moves on to the matching offer screen.
 * A number passes only with one of the listed prefixes and the exact length for that form. The
 * "type" extra, set earlier by OperatorChoiceListener, picks DedierUnite or DedierMega. The number
 * and operator are passed along, and the entry activity is finished. Invalid input only shows a
 * toast.
 */
package app.agent.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cd.cabinevirtuelle.agent.Dedier_forfait_agent;
import cd.cabinevirtuelle.consommateurs.DedierMega;
import cd.cabinevirtuelle.consommateurs.DedierUnite;

public class PhoneNumberClickListener implements View.OnClickListener {
    public final Dedier_forfait_agent agent;

    public PhoneNumberClickListener(Dedier_forfait_agent agent) {
        this.agent = agent;
    }

    @Override
    public void onClick(View view) {
        // The length is measured on the trimmed text. For a local number, "0991234567" is 10
        // characters.
        int len = Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().length();

        // Accepted forms: "+243" with 13 characters, "243" with 12, or a 10-character local number
        // starting 099, 097, 081, 082, 080, 084, 085, 089 or 090. For example, "+243991234567"
        // passes and "09912345" fails.
        if ((Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("+243") && len == 13) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("243") && len == 12) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("099") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("097") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("081") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("082") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("080") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("084") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("085") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("089") && len == 10) || (Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim().startsWith("090") && len == 10)) {
            Intent intent;
            // A missing "type" extra would make getStringExtra return null and throw a
            // NullPointerException at equals.
            if (agent.getIntent().getStringExtra("type").equals("unite")) {
                intent = new Intent(agent.getApplicationContext(), DedierUnite.class);
            } else if (agent.getIntent().getStringExtra("type").equals("mega")) {
                intent = new Intent(agent.getApplicationContext(), DedierMega.class);
            } else {
                // Any type other than "unite" or "mega" leaves the screen unchanged, with no
                // toast.
                return;
            }
            // The trimmed text is what gets forwarded as "phoneNumber".
            intent.putExtra("phoneNumber", Dedier_forfait_agent.getNumberPhoneInput(agent).getText().toString().trim());
            // The operator extra is forwarded as it came from OperatorChoiceListener, already
            // lower case.
            intent.putExtra("operateur", agent.getIntent().getStringExtra("operateur"));

            agent.startActivity(intent);
            // Finishing means that going back from the offer screen skips this entry screen.
            agent.finish();
        } else {
            Toast.makeText(agent, "Le numéro saisi n'est pas valide.", Toast.LENGTH_SHORT).show();
        }
    }
}
