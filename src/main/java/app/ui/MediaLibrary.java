/*
 * Queries MediaStore for every external video, sorted by display name ignoring case, and groups
 * the rows into VideoItem lists keyed by parent folder name while recording each id. It then
 * compares those ids with a JSON snapshot kept in "MySharedPref" to report, per folder, which ids
 * are new. The folder map and id map returned in VideoScanResult by scanVideos are the arguments
 * findNewVideos expects. This class only writes the snapshot when it is absent, so the first
 * findNewVideos call reports nothing new and later calls compare against that first set.
 * formatDuration renders each item's millisecond duration.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import model.VideoItem;
import scan.VideoScanResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaLibrary {


    /**
     * On any failure, including a null or empty cursor, the exception is printed, the cursor is
     * closed and the maps collected so far are returned, possibly empty.
     */
    public static VideoScanResult scanVideos(Context context) {
        // Keyed by the last directory name only, so same-named folders on different paths merge
        // into one list.
        HashMap<String, List<VideoItem>> videosByFolder = new HashMap<>();
        // Used as a set: keys are ids in decimal text, the same form findNewVideos looks up, and
        // the value is always "1".
        HashMap<String, String> itemIds = new HashMap<>();

        String[] mediaColumns = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED};

        // Sorting by display name with NOCASE makes each folder list alphabetical regardless of
        // letter case.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, MediaStore.Video.Media.DISPLAY_NAME + " COLLATE NOCASE ASC");
        try {
            cursor.moveToFirst();
            do {
                // Index 1 is DISPLAY_NAME by the projection order; rows with no name are skipped
                // entirely, so their ids are never recorded.
                String videoName = cursor.getString(1);
                if (videoName != null) {
                    int videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String videoUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                    itemIds.put("" + videoId, "1");
                    String[] paths = videoUri.split("/");

                    // The second-to-last path segment is the parent directory, e.g.
                    // "/storage/emulated/0/Movies/clip.mp4" gives "Movies"; a path with no slash
                    // throws an index error, caught below, ending the scan with what was already
                    // gathered.
                    String folderName = paths[paths.length - 2];
                    // Indices 3 to 6 follow the projection: duration in milliseconds, resolution,
                    // size and date added.
                    VideoItem videoItem = new VideoItem(videoUri, videoId, cursor.getString(1), formatDuration(cursor.getInt(3)), cursor.getString(4), cursor.getString(5), cursor.getString(6));
                    if (videosByFolder.containsKey(folderName)) {
                        videosByFolder.get(folderName).add(videoItem);
                    } else {
                        ArrayList<VideoItem> videoItems = new ArrayList<>();
                        videoItems.add(videoItem);
                        videosByFolder.put(folderName, videoItems);
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }


        return new VideoScanResult(videosByFolder, itemIds);
    }

    /**
     * Each value lists new ids as text in the order of the folder list, e.g. stored ids {"5"} and
     * a Movies folder holding 5 and 9 give {"Movies": ["9"]}; folders with no new ids are left
     * out.
     */
    public static HashMap<String, List<String>> findNewVideos(Context context, HashMap<String, List<VideoItem>> allVideos, HashMap<String, String> videoIds) {

        String[] folderNames = allVideos.keySet().toArray(new String[allVideos.size()]);
        SharedPreferences sharedPref = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        HashMap<String, List<String>> newVideos = new HashMap<>();
        newVideos.clear();

        Gson jsonSerializer = new Gson();
        Type type;

        // commit writes synchronously, so the read just below already sees the snapshot made from
        // the current ids.
        if (!sharedPref.contains("storedata")) {
            editor.putString("storedata", jsonSerializer.toJson(videoIds));
            editor.commit();
        }

        type = new TypeToken<HashMap<String, String>>() {
        }.getType();

        HashMap<String, String> storedIds = (HashMap<String, String>) jsonSerializer.fromJson(sharedPref.getString("storedata", ""), type);

        // A null parse result is treated as an empty snapshot, so every video then counts as new.
        if (storedIds == null) {
            storedIds = new HashMap<>();
        }

        List<VideoItem> currentList;
        for (String folder : folderNames) {
            currentList = allVideos.get(folder);
            for (VideoItem currentVideo : currentList) {
                // The lookup uses the same decimal text form scanVideos used for its keys.
                if (!storedIds.containsKey(currentVideo.id + "")) {
                    if (newVideos.containsKey(folder)) {
                        newVideos.get(folder).add(currentVideo.id + "");
                    } else {
                        List<String> newList = new ArrayList<>();
                        newList.add(currentVideo.id + "");
                        newVideos.put(folder, newList);
                    }
                }
            }
        }

        return newVideos;
    }

    @SuppressLint("DefaultLocale")
    public static String formatDuration(long duration) {
        boolean negative = false;
        if (duration < 0) {
            negative = true;
            duration = Math.abs(duration);
        }

        // Worked example: 3,725,000 ms is 3725 s, giving seconds 5, minutes 2 and hours 1, hence
        // "01:02:05"; 65,000 ms gives "01:05".
        int seconds = (int) (duration / 1000) % 60;
        int minutes = (int) ((duration / (1000 * 60)) % 60);
        int hours = (int) ((duration / (1000 * 60 * 60)) % 24);

        String time;
        if (hours == 0) {
            time = String.format("%02d:%02d", minutes, seconds);
        } else {
            time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        if (negative) {
            time = "-".concat(time);
        }

        return time;
    }

}
