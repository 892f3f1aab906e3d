/*
 * On a click of the share row, passes "share" with the sheet's position, items and adapters to the
 * sheet's listener, then dismisses the sheet; listener is set in the sheet's onAttach.
 */
package app.ui;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareBottomSheet sheet;

    public ShareClickListener(ShareBottomSheet shareBottomSheet) {
        this.sheet = shareBottomSheet;
    }

    @Override
    public final void onClick(View v) {
        sheet.listener.onAction("share", sheet.position, sheet.items, sheet.videoAdapter, sheet.favouriteAdapter, sheet.folderAdapter);
        sheet.dismiss();
    }
}
