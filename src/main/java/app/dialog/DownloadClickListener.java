/*
 * Handles the download button of a video detail dialog. It starts a DownloadTask for the stored
 * size, link and title, then closes that dialog, clears the owner's URL field and closes its input
 * dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    public final VideoDetailScreen owner;
    public final String size;
    public final String link;
    public final String title;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Log.d("chkfrag", "dialogDownload: not null ");
        // The task is launched before any dialog closes, and 1337 is passed to launch unchanged.
        new DownloadTask(owner, owner.hostActivity, size, link, title).launch(1337);
        dialog.dismiss();
        owner.urlField.setText("");
        owner.inputDialog.dismiss();
    }

    public DownloadClickListener(VideoDetailScreen owner, String size, String link, String title, AlertDialog dialog) {
        this.owner = owner;
        this.size = size;
        this.link = link;
        this.title = title;
        this.dialog = dialog;
    }
}
