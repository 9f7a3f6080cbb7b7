/*
 * Reports a failed Volley request by showing the error's cause in a short toast over the Tab_Menu
 * activity.
 */
package app.action;

import android.widget.Toast;

import cd.cabinevirtuelle.admin.Tab_Menu;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListener implements Response.ErrorListener {

    public final Tab_Menu menu;

    public ErrorListener(Tab_Menu tabMenu) {
        menu = tabMenu;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Concatenating with an empty string prints a null cause as the text null instead of
        // throwing.
        Toast.makeText(menu, ""+error.getCause(), Toast.LENGTH_SHORT).show();
    }
}
