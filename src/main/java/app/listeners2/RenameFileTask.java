/*
 * Runnable posted by RenameClickListener that renames the video at a list position, then posts
 * RenameFinishedTask to update the list. It builds the target path from the item's parent folder
 * and the text in the rename field, appending the old extension when the path lacks it. On Android
 * 11 and later the rename is a MediaStore DISPLAY_NAME update on the item's id. On older versions
 * the file is renamed on disk, its old MediaStore row is deleted by path and a media scan is
 * broadcast for the new file. The favourite flag is read before the rename and passed on so the
 * follow-up task can set it again.
 */
package app.listeners2;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.EditText;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import ui.adapter.FavouriteAdapter;
import ui.adapter.VideoAdapter;
import app.favourite.FolderVideoFragment;
import model.VideoItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class RenameFileTask implements Runnable {
    public final MainActivity activity;
    public final ArrayList<VideoItem> videoList;
    public final int position;
    public final EditText nameInput;
    public final FavouriteAdapter callback;
    public final VideoAdapter adapter;
    public final FolderVideoFragment.VideoAdapter holder;

    public RenameFileTask(MainActivity activity,
                           ArrayList<VideoItem> videoList,
                           int position,
                           EditText nameInput,
                           FavouriteAdapter callback,
                           VideoAdapter adapter,
                           FolderVideoFragment.VideoAdapter holder) {
        this.activity = activity;
        this.videoList = videoList;
        this.position = position;
        this.nameInput = nameInput;
        this.callback = callback;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The item's url is used as a filesystem path; its parent folder and extension shape the
        // new path.
        File file = new File(videoList.get(position).url);

        Log.d("inMainActivity", "run: url "+videoList.get(position).url);
        Log.d("inMainActivity", "run: fav "+videoList.get(position).favourite);
        Log.d("inMainActivity", "run: id "+videoList.get(position).id);

        // requireNonNull throws if the path has no parent directory.
        String folderPath = Objects.requireNonNull(file.getParentFile()).getAbsolutePath();
        String fileName = file.getAbsolutePath();
        // Keeps everything from the last dot, dot included; with no dot lastIndexOf gives -1 and
        // substring throws StringIndexOutOfBoundsException.
        String extension = fileName.substring(fileName.lastIndexOf("."));
        String newName = nameInput.getText().toString();

        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String uniqueFileName = newName;

        // Construct the new file path from the entered name
        String newFilePath = folderPath + "/" + uniqueFileName;

        // Example: folder /sdcard/Movies, extension ".mp4", input "trip" gives
        // "/sdcard/Movies/trip", which lacks ".mp4" and becomes "/sdcard/Movies/trip.mp4"; input
        // "trip.mp4" is kept as is. The test matches the extension anywhere in the path.
        if (!newFilePath.contains(extension))
            newFilePath = newFilePath.concat(extension);

        File newFile = new File(newFilePath);

        // Id and favourite flag are read before any change, so they describe the item as currently
        // listed.
        int videoId = videoList.get(position).id;
        boolean isInFavorites = videoList.get(position).favourite;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, rename through the MediaStore API
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);

            ContentValues values = new ContentValues();
            // DISPLAY_NAME receives the new file's name, with the extension added to newFilePath.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFile.getName());
            Log.d("contenturi", "rename: "+contentUri);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Whatever update returns, RenameFinishedTask below still writes newFile's name
                // and path into the list.
                activity.getContentResolver().update(contentUri, values, null);
            }
        } else {
            // For older Android versions, rename using the file object and update the MediaStore;
            // when the rename fails the row and the list stay as they are.
            if (!file.renameTo(newFile)) return;
            // The old row is removed by matching its DATA column against the old absolute path; a
            // scan broadcast is then sent for the new file's URI.
            activity.getApplicationContext().getContentResolver().delete(
                    MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[]{file.getAbsolutePath()});

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(newFile));
            activity.getApplicationContext().sendBroadcast(mediaScanIntent);
        }

        // Update the videoList and notify the adapter on the main thread
        activity.mainHandler.postDelayed(new RenameFinishedTask(activity, videoList, position, newFile, isInFavorites, callback, adapter, holder), 10);
    }
}
