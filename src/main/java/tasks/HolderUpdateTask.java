package tasks;

import com.jalvotia.hdvideoplayer.R;

import ui.adapter.VideoAdapter;

/**
 * Posted to the UI thread once a video is stored as favourite: fills the heart of its row.
 */
public final class HolderUpdateTask implements Runnable {
    public final VideoAdapter.VideoViewHolder holder;
    public final int kind;

    public HolderUpdateTask(VideoAdapter.VideoViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Sets the icon on whatever row the holder shows when this runs, which after recycling may
        // be another video.
        holder.heartView.setImageResource(R.drawable.ic_heart_filled_grad);
    }
}
