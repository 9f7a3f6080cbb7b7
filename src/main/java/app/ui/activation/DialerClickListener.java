/*
 * Dialog item handler for the activation menu that dials a USSD code chosen by the tapped item
 * index and the operator name given at construction. The operator is compared case-insensitively
 * against four names, and each match builds an ACTION_CALL intent for a tel: URI. The call starts
 * only when the CALL_PHONE permission is already granted. An unknown operator, an index other than
 * 0 or 1, or a missing permission all end the click without any visible effect.
 */
package app.ui.activation;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import cd.cabinevirtuelle.activation.MenuActivation;

public class DialerClickListener implements DialogInterface.OnClickListener{

    public final MenuActivation activation;
    public final String operator;

    public DialerClickListener(MenuActivation activation, String operator) {

        this.activation = activation;
        this.operator = operator;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        
        // Only indexes 0 and 1 have cases; any other index does nothing.
        switch (i) {

            case 0:

                // Lower-casing lets the match accept "Airtel" as the operator buttons pass it, as
                // well as any other letter case.
                if (operator.toLowerCase().equals("airtel")) {

                    // Uri.encode turns '#' into "%23". Left raw, '#' would start a URI fragment
                    // and be cut from the dialed number, so the code would be dialed without its
                    // closing '#'.
                    final String ussdCode = "*565" + Uri.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    // On denial the intent is dropped without asking for the permission, since
                    // starting ACTION_CALL without CALL_PHONE would throw a SecurityException.
                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        // ACTION_CALL places the call directly, without first showing the dialer
                        // as ACTION_DIAL would.
                        activation.startActivity(callIntent);

                    }

                }else if (operator.toLowerCase().equals("vodacom")) {

                    // Same pattern as the Airtel branch; only the digits before the encoded '#'
                    // change between operators.
                    final String ussdCode = "*100" + Uri.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        activation.startActivity(callIntent);

                    }

                }else if (operator.toLowerCase().equals("orange")) {

                    final String ussdCode = "*123" + Uri.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        activation.startActivity(callIntent);

                    }

                }else if (operator.toLowerCase().equals("africell")) {

                    // Africell's item 0 code has four digits after the star, where the other
                    // operators have three; the encoded '#' is appended the same way.
                    final String ussdCode = "*1000" + Uri.encode("#");
                    final Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        activation.startActivity(callIntent);

                    }

                }

                // The break keeps item 0 from falling into the item 1 branches, which would dial a
                // second code.
                break;
            // Item 1 uses a different code for Orange (*124 instead of *123) and Vodacom (a bare
            // '#'). Airtel and Africell repeat their item 0 codes.
            case 1:

                if (operator.toLowerCase().equals("airtel")) {

                    final String ussdCode = "*565" + Uri.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        activation.startActivity(callIntent);

                    }

                }else if (operator.toLowerCase().equals("vodacom")) {

                    final String ussdCode = "" + Uri.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        activation.startActivity(callIntent);

                    }

                }else if (operator.toLowerCase().equals("orange")) {

                    final String ussdCode = "*124" + Uri.encode("#");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        activation.startActivity(callIntent);

                    }

                }else if (operator.toLowerCase().equals("africell")) {

                    final String ussdCode = "*1000" + Uri.encode("#");
                    final Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ussdCode));

                    if (ContextCompat.checkSelfPermission(activation,
                            Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_GRANTED) {

                        activation.startActivity(callIntent);

                    }

                }

                break;

        }

    }

}
