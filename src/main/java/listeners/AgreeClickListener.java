/*
 * Closes the user agreement dialog; kind is stored, but onClick does not read it.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Agree on the user agreement dialog: closes it.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public AgreeClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
