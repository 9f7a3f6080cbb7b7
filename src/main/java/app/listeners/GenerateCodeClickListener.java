/*
 * Handles the generate button on the CreateCode screen. A blank identifier gets a warning alert;
 * otherwise the code field is revealed and filled with a code generated from the trimmed
 * identifier.
 */
package app.listeners;

import android.view.View;

import cd.cabinevirtuelle.activities.CreateCode;
import cd.cabinevirtuelle.models.CommonMethode;

public class GenerateCodeClickListener implements View.OnClickListener {
    
    public final CreateCode createCode;

    public GenerateCodeClickListener(CreateCode createCode) {
        this.createCode = createCode;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means an identifier made only of spaces counts as blank.
        if(CreateCode.getIdentifiantInput(createCode).getText().toString().trim().equals("")) {
            CommonMethode.warningAlert(createCode, "Erreur!!");
        } else {
            CreateCode.getCodeGenereInput(createCode).setVisibility(View.VISIBLE);
            // The same trimmed identifier that passed the check is given to
            // CreateCode.generateCode.
            CreateCode.getCodeGenereInput(createCode).setText(CreateCode.generateCode(createCode, CreateCode.getIdentifiantInput(createCode).getText().toString().trim()));
        }
    }
}
