package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.Window;

/**
 * The app's own dialog helper under the name the code calls it by (not an AppCompat class): sizes
 * the dialog's window, sets its layout and background colour, shows it and returns the window.
 */
public final class q {
    public static Window a(Dialog dialog, int width, int height, int layoutRes, int backgroundColorRes) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        dialog.setContentView(layoutRes);
        window.setBackgroundDrawableResource(backgroundColorRes);
        dialog.show();
        return window;
    }
}
