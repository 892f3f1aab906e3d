package app.listeners2;

import android.view.View;

import app.database.AppExecutors;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

/**
 * Tap handler for one row's favourite icon, bound to the adapter and row position when the row is
 * bound.
 */
public final class MediaFavoriteClick implements View.OnClickListener {
    public final MediaActivity.VideoAdapter holder;
    public final int position;

    public MediaFavoriteClick(MediaActivity.VideoAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaActivity.VideoAdapter holder = this.holder;
        int position = this.position;
        // The database update runs off the main thread; the row is redrawn right away and again
        // once the task has flipped the flag.
        AppExecutors.getInstance().diskIO.execute(new ToggleFavoriteTask(holder, position));
        holder.notifyItemRangeChanged(position, 1);
    }
}
