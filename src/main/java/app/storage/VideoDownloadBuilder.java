package app.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.video.task.DownloadInfo;

/**
 * The download queue, kept in the app's files as JSON. There is one queue per process: load and
 * getInstance hand out the same object, so the list the in-progress screen shows is the list the
 * DownloadManager service works through.
 */
public class VideoDownloadBuilder {
    private static final String FILE_NAME = "downloads_queue.json";
    private static VideoDownloadBuilder instance;

    /**
     * Single calls are atomic; iteration and check-then-get need a synchronized (downloads) block,
     * as save and getTop use.
     */
    public List<DownloadInfo> downloads = Collections.synchronizedList(new ArrayList<>());

    /**
     * Synchronized so two first calls cannot build two queues; only the first call reads the file,
     * later ones return the list in memory.
     */
    public static synchronized VideoDownloadBuilder load(Context context) {
        if (instance == null) {
            instance = new VideoDownloadBuilder();
            File file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    // An empty file parses to null and bad JSON throws; either way the queue
                    // starts empty.
                    List<DownloadInfo> saved = new Gson().fromJson(reader, new TypeToken<List<DownloadInfo>>() {}.getType());
                    if (saved != null) {
                        instance.downloads.addAll(saved);
                    }
                } catch (IOException | RuntimeException ignored) {
                }
            }
        }
        return instance;
    }

    public static VideoDownloadBuilder getInstance(Context context) {
        return load(context);
    }

    /**
     * Appends to the end without checking for duplicates; the file changes only on save.
     */
    public void add(String size, String type, String link, String name, String page, boolean chunked, String website) {
        DownloadInfo info = new DownloadInfo();
        info.size = size;
        info.type = type;
        info.link = link;
        info.name = name;
        info.page = page;
        info.chunked = chunked;
        info.website = website;
        downloads.add(info);
    }

    public void save(Context context) {
        File file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            synchronized (downloads) {
                // Gson writes a copy taken under the lock, so no other thread changes the list
                // mid-write.
                new Gson().toJson(new ArrayList<>(downloads), writer);
            }
        } catch (IOException ignored) {
        }
    }

    /** The first queued item, the one the service downloads; null when the queue is empty. */
    public DownloadInfo getTop() {
        synchronized (downloads) {
            // The emptiness check and the read share one lock, so no other thread can empty the
            // list in between.
            return downloads.isEmpty() ? null : downloads.get(0);
        }
    }
}
