/*
 * Tests the consumer account screens: the history list with deletion, the profile, and the refusal
 * of a wrong activation code. Each test clears the singletons first. It then seeds data either
 * through CommonMethode or directly through the Room DAO, and reads that data back off the main
 * thread with TestSupport.background. TestSupport.waitFor idles the looper until the asynchronous
 * loads and deletions show up on screen or in the database. The helpers find a view by its text
 * and read one field of a RecyclerView row after forcing a layout pass.
 */
package cd.cabinevirtuelle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cabine.database.DatabaseHolder;
import app.prefs.LocalStorage;
import cd.cabinevirtuelle.R;
import cd.cabinevirtuelle.TestSupport;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.Users;

@RunWith(RobolectricTestRunner.class)
public class ConsumerAccountTest {

    private final Application app = RuntimeEnvironment.getApplication();

    static View button(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches a case-insensitive substring, and the first match in tree
        // order is returned; no match throws.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static String row(RecyclerView list, int index, int field) {
        // A RecyclerView creates no child views until it is measured and laid out; measure(0, 0)
        // is an UNSPECIFIED spec, and the 480x1600 layout makes room for the rows read here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The index is the position among the children now laid out, which matches the adapter
        // position only while all rows fit.
        return ((TextView) list.getChildAt(index).findViewById(field)).getText().toString();
    }

    /** Stored requests are listed; Supprimer deletes the tapped one and the list no longer shows it. */
    @Test
    public void historyListsTheRequestsAndDeletesOne() throws Exception {
        TestSupport.reset();
        CommonMethode.savePushRequest("unite", "airtel", "55", "0991234567", "0991234567", app);
        // Each save is asynchronous, so the test waits for the first row before saving the second;
        // this keeps airtel at row 0 and orange at row 1.
        TestSupport.waitFor(() -> TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase()
                .pushRequestDao().getAllPushRequests().size()) == 1);
        CommonMethode.savePushRequest("mega", "orange", "100", "0841234567", "0841234567", app);
        TestSupport.waitFor(() -> TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase()
                .pushRequestDao().getAllPushRequests().size()) == 2);

        HistoriqueActivity history = Robolectric.buildActivity(HistoriqueActivity.class).setup().get();
        // The adapter is set only after the asynchronous load, so reading the list before this
        // point would find it null.
        TestSupport.waitFor(() -> history.adapter != null);
        assertEquals(2, history.adapter.getItemCount());
        assertEquals("airtel", row(history.view, 0, R.id.operateur));
        assertEquals("Type demande: mega", row(history.view, 1, R.id.type));

        // Tapping a row opens a list dialog in which Supprimer is option 1; choosing it deletes
        // the tapped request and then shows a confirmation alert.
        history.view.getChildAt(0).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Supprimer", options.getAdapter().getItem(1));
        shadowOf(options).performItemClick(1);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Suppression effectuée.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // The list refresh comes after the alert, so the test waits for one item. It then checks
        // the screen and the database for the remaining orange request.
        TestSupport.waitFor(() -> history.adapter.getItemCount() == 1);
        assertEquals("orange", row(history.view, 0, R.id.operateur));
        assertEquals("orange", TestSupport.background(() -> DatabaseHolder.getInstance(app).getDatabase()
                .pushRequestDao().getAllPushRequests().get(0).getOperateur()));
    }

    @Test
    public void profileShowsTheStoredUserAndWarnsOnUpdate() throws Exception {
        TestSupport.reset();
        Users user = new Users();
        user.setNom_complet("Mbuyi Kasongo");
        user.setPhone_number("0991234567");
        user.setType_abonnement("Journalier");
        user.setType_compte("consommateur");
        TestSupport.background(() -> {
            DatabaseHolder.getInstance(app).getDatabase().usersDao().insertUsers(user);
            return null;
        });
        Profil profil = Robolectric.buildActivity(Profil.class).setup().get();
        // The profile loads the user asynchronously, and the test waits only on the account type
        // label, so the other labels are expected to be filled in the same pass.
        TestSupport.waitFor(() -> profil.type_compte.getText().toString().equals("Type de compte: consommateur"));
        assertEquals("Nom: Mbuyi Kasongo", profil.username.getText().toString());
        assertEquals("Téléphone: 0991234567", profil.phone_number.getText().toString());
        assertEquals("Type abonnement: Journalier", profil.type_abonnement.getText().toString());
        button(profil, "Modifier le profil").performClick();
        assertEquals("Fonctionalité non disponible.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    /** A wrong code gets the warning and leaves the account inactive (the ACTIVER request: ConsumerOrdersTest). */
    @Test
    public void activationRefusesAWrongCode() {
        TestSupport.reset();
        // The permission and the device id are set before the screen is built, because the
        // activation screen reads the telephony state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        Activation activation = Robolectric.buildActivity(Activation.class).setup().get();
        // 1234 is not the expected code, so the screen shows the warning, starts nothing, and
        // leaves the status check false.
        activation.codeInput.setText("1234");
        button(activation, "Activer").performClick();
        assertEquals("Le code saisi est incorrect.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertNull(shadowOf(activation).getNextStartedActivity());
        assertFalse(CommonMethode.checkStatus(activation, new LocalStorage(activation)));
    }
}
