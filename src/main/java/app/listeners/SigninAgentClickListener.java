/*
 * On click, reads the trimmed agent code and hands it to CommonMethode.signinAgent, which does the
 * sign-in. It also passes the screen's auth and database handles and the values the Signin_agent
 * screen holds. Unlike the other sign-in listeners, no network check is made first.
 */
package app.listeners;

import android.view.View;

import cd.cabinevirtuelle.activities.Signin_agent;
import cd.cabinevirtuelle.models.CommonMethode;

public class SigninAgentClickListener implements View.OnClickListener {
    public final Signin_agent signinAgent;

    public SigninAgentClickListener(Signin_agent signinAgent) {
        this.signinAgent = signinAgent;
    }

    @Override
    public void onClick(View view) {
        String code_agent = Signin_agent.getCodeInput(signinAgent).getText().toString().trim();
        // The Signin_agent screen is passed twice, filling two separate parameter positions of
        // signinAgent.
        CommonMethode.signinAgent(signinAgent.mAuth, signinAgent.database, signinAgent,
                signinAgent, code_agent, Signin_agent.getUsername(signinAgent), Signin_agent.getPhoneNumber(signinAgent),
                Signin_agent.getVerificationCode(signinAgent), Signin_agent.getLocalStorage(signinAgent), Signin_agent.getDealer(signinAgent));
    }
}
