package testsupport;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore for tests: a provider under the "media" authority that answers the video
 * queries the app makes (content://media/external/video/media), with rows placed by add(). Each row's
 * file is created (empty) under the external storage directory, the FileProvider's external-path root.
 * Deleting or updating a row by id works as on a device; the Android 11+ write/delete requests
 * (MediaStore.createWriteRequest/createDeleteRequest) get a PendingIntent.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each row holds its values in COLS order: the id as an Integer, and the numbers as Strings.
     */
    public static final List<Object[]> rows = new ArrayList<>();
    /** Ids of rows another app owns: deleting them directly throws SecurityException, as on Android 11+. */
    public static final java.util.Set<Integer> foreign = new java.util.HashSet<>();
    /** Every cursor query() has handed out since install(), to check that the app closes them. */
    public static final List<Cursor> cursors = new ArrayList<>();
    /**
     * This order must match the arrays add() builds and the indexes used in nameOf, delete and
     * update.
     */
    static final String[] COLS = {"_data", "_id", "_display_name", "duration", "resolution", "_size", "date_added", "bucket_display_name"};

    /** Clears the rows and registers the provider; call in @Before. */
    public static void install() {
        rows.clear();
        foreign.clear();
        cursors.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Places a video at external-storage/folder/name; returns its file. */
    public static File add(String folder, String name, int id, long durationMs, String resolution, long size, long dateAdded) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        // The folder has to exist before createNewFile. The file is real, though empty, so paths
        // and FileProvider URIs resolve.
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Numbers are stored as Strings. MatrixCursor parses them when they are read with getLong.
        rows.add(new Object[]{file.getAbsolutePath(), id, name, String.valueOf(durationMs), resolution, String.valueOf(size), String.valueOf(dateAdded), folder});
        return file;
    }

    /** The display name of the row with this id, or null when it is gone. */
    public static String nameOf(int id) {
        for (Object[] r : rows) if ((Integer) r[1] == id) return (String) r[2];
        return null;
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A null projection means every column.
        if (projection == null) projection = COLS;
        MatrixCursor c = new MatrixCursor(projection);
        cursors.add(c);
        List<Object[]> sorted = new ArrayList<>(rows);
        // Selection, args and sort are ignored, and rows come out by display name,
        // case-insensitive. Any other order seen on screen comes from the app.
        sorted.sort((a, b) -> ((String) a[2]).compareToIgnoreCase((String) b[2]));
        for (Object[] r : sorted) {
            Object[] out = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                for (int j = 0; j < COLS.length; j++) if (COLS[j].equals(projection[i])) out[i] = r[j];
            c.addRow(out);
        }
        return c;
    }

    @Override public String getType(Uri uri) { return "video/mp4"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        long id = ContentUris.parseId(uri);
        // The ownership check comes before removal, so a foreign row survives the throw.
        if (foreign.contains((int) id)) throw new SecurityException("not owned: " + uri);
        // Returns 1 however many rows share the id. Ids are expected to be unique.
        return rows.removeIf(r -> (Integer) r[1] == id) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        long id = ContentUris.parseId(uri);
        for (Object[] r : rows) {
            if ((Integer) r[1] != id) continue;
            if (values.containsKey("_display_name")) r[2] = values.getAsString("_display_name");
            if (values.containsKey("_data")) r[0] = values.getAsString("_data");
            // Only the first row with the id is changed.
            return 1;
        }
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // Any method name yields a launchable PendingIntent. The activity's
        // startIntentSenderForResult call is what the tests read back as the last IntentSender
        // request.
        out.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return out;
    }
}
