/*
 * Wraps a video download in an AdGatedAction: performAction starts the owner's download in mp4
 * format with the stored size, link and title, then shows a start toast.
 */
package app.dialog;

import android.app.Activity;
import android.widget.Toast;

import app.actions.AdGatedAction;

public class DownloadTask extends AdGatedAction {
    public final VideoDetailScreen owner;
    public final String size;
    public final String link;
    public final String title;

    public DownloadTask(VideoDetailScreen videoDetailScreen, Activity activity, String size, String link, String title) {
        // The activity goes to the base class, separate from the owner screen that performAction
        // uses.
        super(activity);
        this.owner = videoDetailScreen;
        this.size = size;
        this.link = link;
        this.title = title;
    }

    @Override
    public void performAction() {
        VideoDetailScreen videoDetailScreen = this.owner;
        videoDetailScreen.startDownload(this.size, "mp4", this.link, this.title);
        Toast.makeText(videoDetailScreen.context, "Downloading Start...", Toast.LENGTH_SHORT).show();
    }
}
