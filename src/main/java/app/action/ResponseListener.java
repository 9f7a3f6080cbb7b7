/*
 * Handles a successful Volley string response by showing it in a short toast prefixed with Info:,
 * then checks the text for success, incorrect or, ignoring case, timeouterror.
 */
package app.action;

import android.widget.Toast;

import cd.cabinevirtuelle.admin.Tab_Menu;

import com.android.volley.Response;

public class ResponseListener implements Response.Listener<String> {

    public final Tab_Menu menu;

    public ResponseListener(Tab_Menu tabMenu) {
        menu = tabMenu;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(menu, "Info: " + response, Toast.LENGTH_SHORT).show();
        if(response.contains("success")){

        }else if(response.contains("incorrect")){

        }else if(response.toLowerCase().contains("timeouterror")){

        }
    }
}
