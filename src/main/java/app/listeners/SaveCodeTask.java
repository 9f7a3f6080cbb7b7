/*
 * Inserts a generated code with its identifier and the CommonString.date value in the background.
 * Then, on the main thread, it clears the identifier input, keeps the code field visible and shows
 * a success alert.
 */
package app.listeners;

import android.os.AsyncTask;
import android.view.View;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.activities.CreateCode;
import cd.cabinevirtuelle.models.Codes;
import cd.cabinevirtuelle.models.CommonMethode;
import cd.cabinevirtuelle.models.CommonString;

public class SaveCodeTask extends AsyncTask<Void, Void, Void> {
    
    public final CreateCode createCode;
    public final String code, identifiant;

    public SaveCodeTask(CreateCode createCode, String code, String identifiant) {
        this.createCode = createCode;
        this.code = code;
        this.identifiant = identifiant;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Codes codes = new Codes();
        codes.setCode(code);
        codes.setDate_genere(CommonString.date);
        // Phone and client type are stored as empty strings when the code is created.
        codes.setTelephone("");
        codes.setIdentifiant(identifiant);
        codes.setType_client("");

        DatabaseHolder.getInstance(createCode).getDatabase().codesDao().insertCodes(codes);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Only the identifier input is cleared; the generated code stays on screen.
        CreateCode.getIdentifiantInput(createCode).setText("");
        CreateCode.getCodeGenereInput(createCode).setVisibility(View.VISIBLE);
        CommonMethode.successAlert(createCode, "Généré avec succès!");
    }
}
