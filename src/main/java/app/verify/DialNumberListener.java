/*
 * Handles a choice in the operator list dialog by placing an ACTION_CALL to that operator's USSD
 * code. The chosen index selects which of two codes is used, and the operator name is matched
 * case-insensitively. An unknown operator or index leaves the method without acting. Every branch
 * checks CALL_PHONE first and returns silently if it has not been granted; this listener never
 * asks for the permission.
 */
package app.verify;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import cd.cabinevirtuelle.verify.MenuVerify;

public class DialNumberListener implements DialogInterface.OnClickListener {
    public final MenuVerify menu;
    /**
     * Expected to hold one of airtel, vodacom, orange or africell in any letter case; any other
     * value means no call is placed.
     */
    public final String operator;

    public DialNumberListener(MenuVerify menu, String operator) {
        this.menu = menu;
        this.operator = operator;
    }

    // which is the index of the item chosen in the list dialog
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Case 1 appears before case 0, but switch order has no effect; each index is matched
        // directly.
        switch (which) {
            case 1:

                // Lower-casing lets the capitalised names passed by the click listeners, such as
                // "Airtel", match these literals.
                if (this.operator.toLowerCase().equals("airtel")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Uri.encode turns "#" into "%23", so this builds "tel:*565%23". A raw "#" in
                    // a tel: URI would be parsed as a fragment and dropped, and the code would be
                    // dialed without its final character.
                    String ussdCode = "*565" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    // The check comes after the Intent is built but before startActivity.
                    // ACTION_CALL without the permission would throw a SecurityException, so the
                    // method returns with no call and no message instead.
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.menu.startActivity(intent);


                } else if (this.operator.toLowerCase().equals("vodacom")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    String ussdCode = "" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.menu.startActivity(intent);

                } else if (this.operator.toLowerCase().equals("orange")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    String ussdCode = "*124" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.menu.startActivity(intent);

                } else if (this.operator.toLowerCase().equals("africell")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    String ussdCode = "*1000" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.menu.startActivity(intent);

                }
                break;
            // Airtel and Africell dial the same code for both indices. Orange uses *123# here
            // against *124# for index 1.
            case 0:

                if (this.operator.toLowerCase().equals("airtel")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    String ussdCode = "*565" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Only this branch expects a result. Its outcome reaches the menu's
                    // onActivityResult with request code 100, while the other branches start the
                    // call without one.
                    this.menu.startActivityForResult(intent, 100);


                } else if (this.operator.toLowerCase().equals("vodacom")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    String ussdCode = "*100" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.menu.startActivity(intent);

                } else if (this.operator.toLowerCase().equals("orange")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    String ussdCode = "*123" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.menu.startActivity(intent);

                } else if (this.operator.toLowerCase().equals("africell")) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    String ussdCode = "*1000" + Uri.encode("#");
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    if (ContextCompat.checkSelfPermission(this.menu, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    this.menu.startActivity(intent);

                }
                break;
        }
    }
}
