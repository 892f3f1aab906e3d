package download;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.PlayVideo;

/**
 * Click handler chosen by kind; kind 1 is the player's previous button.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PreviousClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a PlayVideo; any other object throws ClassCastException on the first
        // click.
        PlayVideo activity = (PlayVideo) target;
        // Moves back only while an earlier entry exists; on the first entry nothing happens.
        if (activity.playlistIndex > 0) {
            activity.playlistIndex--;
            // The index is lowered first, so the entry one step back is the one played.
            activity.playCurrentVideo();
        }
    }
}
