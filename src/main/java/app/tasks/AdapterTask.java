package app.tasks;

import com.jalvotia.hdvideoplayer.R;

import app.favourite.FolderVideoFragment;
import model.VideoItem;

/**
 * The heart of a row in a folder's video list (kind 2, the only kind created): flips the item's
 * favourite flag, changes the database to match and posts the icon change to the UI thread.
 * Runs on the disk executor.
 */
public final class AdapterTask implements Runnable {
    public final FolderVideoFragment.VideoAdapter adapter;
    public final FolderVideoFragment.VideoAdapter.VideoViewHolder holder;
    public final int kind;

    public AdapterTask(FolderVideoFragment.VideoAdapter adapter, FolderVideoFragment.VideoAdapter.VideoViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FolderVideoFragment fragment = adapter.fragment;
        VideoItem item = fragment.videos.get(holder.getAdapterPosition());
        // Setting the flag adds the video to the database; clearing it deletes the row by the
        // video's path in url.
        if (!item.favourite) {
            item.favourite = true;
            fragment.database.videoDao().insert(item);
            // This runs on the disk executor, so the icon change is posted to the UI thread.
            fragment.activity.runOnUiThread(() -> holder.heartIcon.setImageResource(R.drawable.ic_heart_filled_grad));
        } else {
            item.favourite = false;
            fragment.database.videoDao().deleteByPath(item.url);
            fragment.activity.runOnUiThread(() -> holder.heartIcon.setImageResource(R.drawable.ic_heart_outlined_grad));
        }
    }
}
