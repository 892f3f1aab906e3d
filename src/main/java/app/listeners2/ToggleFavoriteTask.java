package app.listeners2;

import com.jalvotia.hdvideoplayer.activities.MediaActivity;

/**
 * Toggles one row's favourite flag and stores the change through the favourite DAO; it runs on the
 * disk executor.
 */
public final class ToggleFavoriteTask implements Runnable {
    public final MediaActivity.VideoAdapter holder;
    public final int position;

    public ToggleFavoriteTask(MediaActivity.VideoAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        MediaActivity.VideoAdapter holder = this.holder;
        int position = this.position;
        // The in-memory flag is flipped before the database call, so the list shows the new state
        // even if that write fails.
        if (!holder.this$0.videoList.get(position).isFavorite) {
            holder.this$0.videoList.get(position).isFavorite = true;
            holder.this$0.database.favoriteDao().insert(holder.this$0.videoList.get(position));
        } else {
            holder.this$0.videoList.get(position).isFavorite = false;
            holder.this$0.database.favoriteDao().delete(holder.this$0.videoList.get(position));
        }
    }
}
