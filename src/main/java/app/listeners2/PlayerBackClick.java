package app.listeners2;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.PlayVideo;

/**
 * Next button on the player screen; the activity moves on to the next entry.
 */
public final class PlayerBackClick implements View.OnClickListener {
    public final PlayVideo activity;

    public PlayerBackClick(PlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayVideo activity = this.activity;
        activity.playNext();
    }
}
