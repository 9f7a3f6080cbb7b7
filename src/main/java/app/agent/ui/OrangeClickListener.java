/*
 * Opens the operator dialog for Orange when tapped. It passes the MenuAgent twice, plus
 * CommonString.types_agent.
 */
package app.agent.ui;

import android.view.View;

import cd.cabinevirtuelle.agent.MenuAgent;
import cd.cabinevirtuelle.models.CommonString;

public class OrangeClickListener implements View.OnClickListener {
    public final MenuAgent agent;

    public OrangeClickListener(MenuAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onClick(View v) {
        MenuAgent.showOperatorDialog(agent, agent, CommonString.types_agent, "Orange");
    }
}
