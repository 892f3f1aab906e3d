package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import app.callbacks.MultiRunnable;
import app.video.download.VideoFragment;

/**
 * The state of one pasted link while its video details are shown (VideoDetailDialogTask): the
 * screen it belongs to, the URL box and its dialog, and the found size and title. Download queues
 * the link as the browser's video list does.
 */
public class VideoDetailScreen {
    public final Activity activity;
    public final Activity hostActivity;
    public final Context context;
    public final EditText urlField;
    public final Dialog inputDialog;
    public Dialog progressDialog;
    public String url;
    public String size;
    public String title;
    public boolean fetched;
    public boolean fetchFailed;

    public VideoDetailScreen(Activity activity, String url, String title, EditText urlField, Dialog inputDialog, Dialog progressDialog) {
        this.activity = activity;
        // activity, hostActivity and context all hold the same Activity.
        this.hostActivity = activity;
        this.context = activity;
        this.url = url;
        this.title = title;
        this.urlField = urlField;
        this.inputDialog = inputDialog;
        this.progressDialog = progressDialog;
    }

    /** Queues the link and starts the download service, as the browser's video list does. */
    public void startDownload(String sizeBytes, String type, String link, String title) {
        // This passes the screen's url together with the given link. The title argument is used
        // here, not the title field.
        VideoFragment.queueDownload(context, url, sizeBytes, type, link, title);
    }

    /** What the size fetch (MultiRunnable kind 2) works on. */
    public final class SizeFetcher {
        /**
         * Gives the kind 2 runnable access to this screen's fields.
         */
        public final VideoDetailScreen outer = VideoDetailScreen.this;
    }

    /**
     * Fetches the size again, once: the second miss finds fetchFailed set and gives up.
     */
    public final class UrlFetchTask {
        public UrlFetchTask(Object unused) {
        }

        /**
         * urls is ignored. The retry runs on a new thread, so execute returns before any size is
         * known.
         */
        public void execute(String[] urls) {
            // This is set before the thread starts, so a second miss already sees it and gives up.
            fetchFailed = true;
            new Thread(new MultiRunnable(new SizeFetcher(), 2)).start();
        }
    }
}
