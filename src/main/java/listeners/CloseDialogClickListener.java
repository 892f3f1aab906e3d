package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The close icon of the exit sheet: closes the sheet and stays in the app.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only the sheet closes; the activity stays, so the user remains in the app.
        dialog.dismiss();
    }
}
