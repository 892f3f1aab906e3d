package com.jalvotia.hdvideoplayer.Downloader.download_feature;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.jalvotia.hdvideoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import app.storage.DownloadHistory;
import app.storage.VideoDownloadBuilder;
import app.video.task.DownloadInfo;

/**
 * Downloads the queued link it is started with (extras link, name, type, size, page, chunked,
 * website) to Downloads/<app_download>/<name>.<type>, resuming from the length of a file already
 * there. When a file is complete the in-progress screen is told (downloadListener), or, with no
 * screen open, the queue and the completed list are updated here; then the next queued item starts.
 */
public class DownloadManager extends Service {

    /** The in-progress screen while it is shown: told when a download has finished. */
    public static DownloadListener downloadListener;
    /** The in-progress screen while it is shown: told when a link could not be downloaded. */
    public static QueueListener queueListener;

    private static DownloadManager instance;
    /** The running download's stop flag; each download has its own, so a stopped one can't go on writing. */
    private static AtomicBoolean stopped = new AtomicBoolean();
    private static Thread worker;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface DownloadListener {
        void onDownloadFinished();
    }

    public interface QueueListener {
        void onLinkNotFound();
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    /** Stops the running download; the part already written stays, so the next start resumes it. */
    public static void stopDownload() {
        stopped.set(true);
        if (worker != null) {
            worker.interrupt();
        }
        if (instance != null) {
            instance.stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("link") != null) {
            DownloadInfo info = new DownloadInfo();
            info.link = intent.getStringExtra("link");
            info.name = intent.getStringExtra("name");
            info.type = intent.getStringExtra("type");
            info.size = intent.getStringExtra("size");
            info.page = intent.getStringExtra("page");
            info.chunked = intent.getBooleanExtra("chunked", false);
            info.website = intent.getStringExtra("website");
            start(info);
        }
        return START_NOT_STICKY;
    }

    private synchronized void start(final DownloadInfo info) {
        if (worker != null && worker.isAlive()) {
            if (!stopped.get()) {
                // One download at a time; the queue starts the next one when this one ends.
                return;
            }
            // A stopped download ends at its next read; it must be off the file before this one starts.
            try {
                worker.join(3000);
            } catch (InterruptedException ignored) {
            }
        }
        final AtomicBoolean cancelled = new AtomicBoolean();
        stopped = cancelled;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = download(info, cancelled);
                if (cancelled.get()) {
                    return;
                }
                mainHandler.post(done ? new Runnable() {
                    @Override
                    public void run() {
                        worker = null;
                        onFinished();
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        worker = null;
                        onFailed();
                    }
                });
            }
        }, "DownloadManager");
        worker.start();
    }

    public File targetFile(DownloadInfo info) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_download));
        return new File(dir, info.name + "." + info.type);
    }

    /** Returns true when the whole file is on disk. */
    private boolean download(DownloadInfo info, AtomicBoolean cancelled) {
        File file = targetFile(info);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long have = file.exists() ? file.length() : 0;
        long expected = -1;
        if (info.size != null) {
            try {
                expected = Long.parseLong(info.size);
            } catch (NumberFormatException ignored) {
            }
        }
        if (expected > 0 && have >= expected) {
            return true;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.link).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (info.page != null) {
                connection.setRequestProperty("Referer", info.page);
            }
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416) {
                // The server has nothing past what is on disk.
                return true;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                return false;
            }
            boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                int read;
                while (!cancelled.get() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return !cancelled.get();
        } catch (IOException e) {
            Log.d("DownloadManager", "download failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void onFinished() {
        if (downloadListener != null) {
            // The in-progress screen moves the item to the completed list.
            downloadListener.onDownloadFinished();
        } else {
            VideoDownloadBuilder queue = VideoDownloadBuilder.load(this);
            DownloadInfo top = queue.getTop();
            if (top != null) {
                queue.downloads.remove(0);
                queue.save(this);
                DownloadHistory history = DownloadHistory.load(this);
                history.entries.add(0, top.name + "." + top.type);
                history.save(this);
            }
        }
        next();
    }

    private void onFailed() {
        if (queueListener != null) {
            queueListener.onLinkNotFound();
        }
        stopSelf();
    }

    private void next() {
        DownloadInfo top = VideoDownloadBuilder.load(this).getTop();
        if (top != null) {
            start(top);
        } else {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        stopped.set(true);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
