/*
 * Click handler that either closes a plain dialog (kind 0) or sends a "details" action from a
 * share bottom sheet to that sheet's listener. The target is typed as Object and cast according to
 * kind, so a mismatched pair fails with a ClassCastException.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.ui.ShareBottomSheet;

public final class DetailsOrDismissClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DetailsOrDismissClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Dialog alertDialog = (Dialog) this.target;
                    alertDialog.dismiss();
                    return;
                }
            default:
                {
                    // The sheet's position, item list and three adapters are forwarded unchanged,
                    // so the listener can update whichever list the sheet was opened from.
                    ShareBottomSheet sheet = (ShareBottomSheet) this.target;
                    // The listener is called before the sheet closes, while its item is still available.
                    sheet.listener.onAction("details", sheet.position, sheet.items, sheet.videoAdapter, sheet.favouriteAdapter, sheet.folderAdapter);
                    sheet.dismiss();
                    return;
                }
        }
    }
}
