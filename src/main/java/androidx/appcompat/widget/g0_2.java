package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's own dialog helper under the name the code calls it by (not an AppCompat class): a new
 * Dialog with the given cancelable flag.
 */
public final class g0_2 {
    public static Dialog a(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
