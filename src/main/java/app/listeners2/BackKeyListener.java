/*
 * Dialog key listener that cancels the dialog on the back key and returns true to consume that key
 * event.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys return false so the default handling still runs.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        dialog.cancel();
        return true;
    }
}
