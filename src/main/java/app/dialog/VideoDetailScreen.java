package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callbacks.MultiRunnable;
import app.storage.VideoDownloadBuilder;
import app.video.task.DownloadInfo;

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
        this.hostActivity = activity;
        this.context = activity;
        this.url = url;
        this.title = title;
        this.urlField = urlField;
        this.inputDialog = inputDialog;
        this.progressDialog = progressDialog;
    }

    /**
     * Queues the link and starts the download service on the top of the queue. The file name is
     * the title (cut to 80 characters, without path characters) plus the time.
     */
    public void startDownload(String sizeBytes, String type, String link, String title) {
        String base = title != null ? title : context.getString(R.string.app_name);
        base = base.replaceAll("[\\\\/:*?\"<>|\\n]", "_").trim();
        if (base.length() > 80) {
            base = base.substring(0, 80);
        }
        String name = base + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        VideoDownloadBuilder queue = VideoDownloadBuilder.load(context);
        queue.add(sizeBytes, type, link, name, url, false, url != null ? Uri.parse(url).getHost() : null);
        queue.save(context);
        DownloadInfo info = queue.getTop();
        Intent downloadIntent = MyApplication.instance.downloadIntent;
        downloadIntent.putExtra("link", info.link);
        downloadIntent.putExtra("name", info.name);
        downloadIntent.putExtra("type", info.type);
        downloadIntent.putExtra("size", info.size);
        downloadIntent.putExtra("page", info.page);
        downloadIntent.putExtra("chunked", info.chunked);
        downloadIntent.putExtra("website", info.website);
        MyApplication.instance.startService(downloadIntent);
    }

    /** What the size fetch (MultiRunnable kind 2) works on. */
    public final class SizeFetcher {
        public final VideoDetailScreen outer = VideoDetailScreen.this;
    }

    /**
     * Fetches the size again, once: the second miss finds fetchFailed set and gives up.
     */
    public final class UrlFetchTask {
        public UrlFetchTask(Object unused) {
        }

        public void execute(String[] urls) {
            fetchFailed = true;
            new Thread(new MultiRunnable(new SizeFetcher(), 2)).start();
        }
    }
}
