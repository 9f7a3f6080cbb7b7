package app.listeners;

import android.view.View;

import cd.cabinevirtuelle.activities.CreateCode;
import cd.cabinevirtuelle.models.CommonMethode;

/**
 * Computes and displays a code for the identifier typed in CreateCode.
 */
public class GenerateCodeClickListener implements View.OnClickListener {
    
    public final CreateCode createCode;

    public GenerateCodeClickListener(CreateCode createCode) {
        this.createCode = createCode;
    }

    @Override
    public void onClick(View v) {
        // Empty or whitespace-only input gets a warning. Otherwise the code field is shown and
        // filled.
        if(createCode.getIdentifierInput().getText().toString().trim().equals("")) {
            CommonMethode.warningAlert(createCode, "Erreur!!");
        } else {
            createCode.getGeneratedCodeInput().setVisibility(View.VISIBLE);
            // The identifier is trimmed first, so surrounding spaces do not change the code.
            createCode.getGeneratedCodeInput().setText(createCode.computeCodeFor(createCode.getIdentifierInput().getText().toString().trim()));
            createCode.computeCodeFor(createCode.getIdentifierInput().getText().toString().trim());
        }
    }
}
