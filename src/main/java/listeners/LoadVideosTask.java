package listeners;

import com.jalvotia.hdvideoplayer.activities.Favourite;

import java.util.List;

import model.VideoItem;

/**
 * Runs on the disk executor from Favourite.onCreate: reads the stored favourites and puts them into
 * Favourite.favouriteList on the UI thread, where the list is sorted and shown again.
 */
public final class LoadVideosTask implements Runnable {
    public final Favourite activity;

    public LoadVideosTask(Favourite activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The DAO read runs here, off the UI thread.
        final List<VideoItem> videos = activity.appDatabase.videoDao().getAllVideos();
        activity.runOnUiThread(() -> {
            // Results are appended to, not swapped into, the shared list, which is touched only on
            // the UI thread.
            Favourite.favouriteList.addAll(videos);
            activity.refreshList();
        });
    }
}
