package listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.activities.Favourite;

import model.VideoItem;

/**
 * Runs on the disk executor when a row of the Favourite activity is swiped away: the video leaves
 * the favourites table, then the list, which is refreshed on the UI thread.
 */
public final class RemoveFavouriteTask implements Runnable {
    public final Favourite activity;
    public final RecyclerView.ViewHolder holder;

    public RemoveFavouriteTask(Favourite activity, RecyclerView.ViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The position is read on the executor thread, so the list must still match the adapter
        // here.
        final VideoItem video = Favourite.favouriteList.get(holder.getAdapterPosition());
        // The flag is cleared on the same object the list holds, before the row is deleted.
        video.favourite = false;
        activity.appDatabase.videoDao().delete(video);
        activity.runOnUiThread(() -> {
            // Removal is by object, not by position, so a shifted index cannot drop a different
            // entry.
            Favourite.favouriteList.remove(video);
            activity.refreshList();
        });
    }
}
