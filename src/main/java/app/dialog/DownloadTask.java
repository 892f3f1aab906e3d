package app.dialog;

import android.app.Activity;
import android.widget.Toast;

import app.actions.AdGatedAction;

/**
 * A download started through AdGatedAction. It stores the screen and strings so performAction can
 * run later.
 */
public class DownloadTask extends AdGatedAction {
    public final VideoDetailScreen owner;
    public final String url;
    public final String fileName;
    public final String extra;

    public DownloadTask(VideoDetailScreen videoDetailScreen, Activity activity, String url, String fileName, String extra) {
        super(activity);
        this.owner = videoDetailScreen;
        this.url = url;
        this.fileName = fileName;
        this.extra = extra;
    }

    @Override
    public void performAction() {
        VideoDetailScreen videoDetailScreen = this.owner;
        videoDetailScreen.startDownload(this.url, "mp4", this.fileName, this.extra);
        Toast.makeText(videoDetailScreen.context, "Downloading Start...", 0).show();
    }
}
