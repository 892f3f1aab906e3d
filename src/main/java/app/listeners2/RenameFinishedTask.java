/*
 * Applies a finished rename to the in-memory list. The item at position takes the new file's name
 * and path and keeps its favourite flag. The first non-null of the three adapters is told that the
 * single row changed. When the item is a favourite or the favourites adapter is in use,
 * SelectItemRunnable is queued on the AppExecutors disk executor with the updated list and
 * position.
 */
package app.listeners2;

import android.util.Log;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import ui.adapter.FavouriteAdapter;
import ui.adapter.VideoAdapter;
import app.database.AppExecutors;
import app.favourite.FolderVideoFragment;
import model.VideoItem;

import java.io.File;
import java.util.ArrayList;

public final class RenameFinishedTask implements Runnable {
    public final MainActivity activity;
    public final ArrayList<VideoItem> videoList;
    public final int position;
    public final File renamedFile;
    public final boolean favorite;
    public final FavouriteAdapter callback;
    public final VideoAdapter adapter;
    public final FolderVideoFragment.VideoAdapter holder;

    public RenameFinishedTask(MainActivity activity,
                               ArrayList<VideoItem> videoList,
                               int position,
                               File renamedFile,
                               boolean favorite,
                               FavouriteAdapter callback,
                               VideoAdapter adapter,
                               FolderVideoFragment.VideoAdapter holder) {
        this.activity = activity;
        this.videoList = videoList;
        this.position = position;
        this.renamedFile = renamedFile;
        this.favorite = favorite;
        this.callback = callback;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Update the videoList with the renamed file
        videoList.get(position).name = renamedFile.getName();
        // The item object is edited in place; set only puts the same object back at its index.
        videoList.get(position).url = renamedFile.getPath();
        videoList.set(position, videoList.get(position));

        // favorite was captured before the rename and can only turn the flag on, never off.
        if (favorite)
            videoList.get(position).favourite = true;

        Log.d("inMainActivity", "after change: ------");
        Log.d("inMainActivity", "run: url "+videoList.get(position).url);
        Log.d("inMainActivity", "run: fav "+videoList.get(position).favourite);
        Log.d("inMainActivity", "run: id "+videoList.get(position).id);

        Log.d("inMainActivity", "\n\nnew: ------------------------------- ");

        if (favorite || callback != null) {
            // The disk work runs on the I/O executor, and the adapter refresh below does not wait
            // for it.
            AppExecutors.getInstance().diskIO.execute(new SelectItemRunnable(activity, videoList, position));
        }

        // Notify the adapter that the item at the position has changed
        if (adapter != null) {
            // Only one adapter is notified, checked in the order adapter, callback, holder.
            adapter.notifyItemRangeChanged(position, 1);
        } else if (callback != null) {
            callback.notifyItemRangeChanged(position, 1);
        } else if (holder != null) {
            holder.notifyItemRangeChanged(position, 1);
        }
    }
}
