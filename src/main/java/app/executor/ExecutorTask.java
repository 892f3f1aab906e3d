package app.executor;

import ui.adapter.FavouriteAdapter;

import model.VideoItem;

/**
 * Runs on the disk executor when the heart of a row on the Favourites tab is tapped: the video is
 * no longer a favourite, so its row leaves the database and the list.
 */
public final class ExecutorTask implements Runnable {
    public final FavouriteAdapter callback;
    public final FavouriteAdapter.FavouriteViewHolder holder;
    public final int kind;

    public ExecutorTask(FavouriteAdapter callback, FavouriteAdapter.FavouriteViewHolder holder, int kind) {
        this.callback = callback;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final int position = holder.getAdapterPosition();
        VideoItem video = callback.videos.get(position);
        // The flag is cleared before the delete. Deletion matches on mediaid only, so the flag
        // does not change which row goes.
        video.favourite = false;
        callback.database.videoDao().delete(video);
        // The list change is posted to the UI thread. position is captured so the lambda removes
        // the same index that was deleted.
        callback.activity.runOnUiThread(() -> callback.removeItem(position));
    }
}
