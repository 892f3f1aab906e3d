/*
 * Keeps the list of finished download file names as a JSON string array in the app's files
 * directory. Each load call builds a fresh object from the file, so callers change entries and
 * then call save or refresh to write the whole list back; nothing is merged with what is already
 * on disk.
 */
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
import java.util.List;

/**
 * The completed downloads, newest first, as "<name>.<type>" file names, kept in the app's files.
 */
public class DownloadHistory {
    private static final String FILE_NAME = "downloads_completed.json";

    public List<String> entries = new ArrayList<>();

    public DownloadHistory() {
    }

    /**
     * A missing, unreadable or malformed file, or a JSON null, leaves the list empty instead of
     * failing.
     */
    public static DownloadHistory load(Context context) {
        DownloadHistory history = new DownloadHistory();
        File file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                List<String> saved = new Gson().fromJson(reader, new TypeToken<List<String>>() {}.getType());
                if (saved != null) {
                    history.entries.addAll(saved);
                }
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return history;
    }

    public void save(Context context) {
        File file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
        // The file is rewritten from scratch each time, and a failed write is dropped without
        // notice.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(entries, writer);
        } catch (IOException ignored) {
        }
    }

    /** Writes the list again after rows were removed from it. */
    public void refresh(Context context) {
        save(context);
    }
}
