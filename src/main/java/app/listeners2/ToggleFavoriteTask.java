/*
 * Background task that flips the favourite flag of one video in the host activity's list and
 * stores the change. Setting the flag inserts the video into the database; clearing it deletes the
 * video. The row is then redrawn on the UI thread. MediaFavoriteClick runs it on the disk
 * executor, which keeps database work off the main thread.
 */
package app.listeners2;

import com.jalvotia.hdvideoplayer.activities.MediaActivity;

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
        // The same list entry is both changed and saved, so the record reaches the DAO with its
        // new flag.
        if (!holder.host.videos.get(position).favourite) {
            holder.host.videos.get(position).favourite = true;
            holder.host.database.videoDao().insert(holder.host.videos.get(position));
        } else {
            holder.host.videos.get(position).favourite = false;
            holder.host.database.videoDao().delete(holder.host.videos.get(position));
        }
        // The row is redrawn once more with the flipped flag.
        holder.host.runOnUiThread(() -> holder.notifyItemRangeChanged(position, 1));
    }
}
