package app.listeners2;

import android.view.View;

import app.ui.ShareBottomSheet;

/**
 * The sheet's delete row: reports "delete" for the sheet's item to the host and closes the
 * sheet. Kind 2 is the only kind the code creates.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DeleteClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a ShareBottomSheet; anything else fails this cast with a
        // ClassCastException.
        ShareBottomSheet sheet = (ShareBottomSheet) this.target;
        sheet.listener.onAction("delete", sheet.position, sheet.items, sheet.videoAdapter, sheet.favouriteAdapter, sheet.folderAdapter);
        // The host hears the delete before the sheet closes.
        sheet.dismiss();
    }
}
