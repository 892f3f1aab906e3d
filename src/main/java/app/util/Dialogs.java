package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The app's dialog helpers: a new dialog, and the showing of one at a size with a layout and a
 * background colour.
 */
public final class Dialogs {
    /**
     * Only builds the dialog. Nothing appears until show is called.
     */
    public static Dialog create(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Sizes the dialog's window, sets its layout and background colour, shows it and returns the
     * window.
     */
    public static Window show(Dialog dialog, int width, int height, int layoutRes, int backgroundColorRes) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        dialog.setContentView(layoutRes);
        window.setBackgroundDrawableResource(backgroundColorRes);
        // Shown last, once size, content and background are all in place.
        dialog.show();
        return window;
    }
}
