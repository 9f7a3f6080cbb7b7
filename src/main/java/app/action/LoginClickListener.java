/*
 * Reads the phone number and password fields of the Login activity on each click and starts the
 * next screen, or shows a toast asking for all fields when either is empty.
 */
package app.action;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cd.cabinevirtuelle.admin.Login;
import cd.cabinevirtuelle.admin.Tab_Menu;
import cd.cabinevirtuelle.admin.customers.Tab_customer;

/**
 * Checks the login fields and opens the admin or the dealer menu.
 */
public class LoginClickListener implements View.OnClickListener {
    public final Login owner;

    public LoginClickListener(Login owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent main;
        String phoneNumber = owner.getPhoneNumberField().getText().toString();
        String password = owner.getPasswordField().getText().toString();
        // Both fields must be non-empty, but text made only of spaces still passes this check.
        if (!phoneNumber.equals("") && !password.equals("")) {
            // Only one fixed phone number and password pair leads to Tab_Menu, and any other
            // non-empty pair opens Tab_customer.
            if (phoneNumber.equals("+243000000000") && password.equals("00000")) {
                main = new Intent(owner.getApplicationContext(), Tab_Menu.class);
            } else {
                main = new Intent(owner.getApplicationContext(), Tab_customer.class);
            }
            // The Login activity is not finished, so it stays on the back stack under the new
            // screen.
            owner.startActivity(main);
        } else {
            Toast.makeText(owner, "Veuillez remplir tous les champs.", Toast.LENGTH_SHORT).show();
        }
    }
}
