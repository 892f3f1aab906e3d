/*
 * Touch listener for the PlayVideo screen that passes every event to its gesture detector and
 * hides the brightness and volume icons when the finger lifts.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.PlayVideo;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final PlayVideo activity;

    public PlayerTouchListener(PlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PlayVideo playVideo = this.activity;
        playVideo.gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            playVideo.brightnessIcon.setVisibility(View.GONE);
            playVideo.volumeIcon.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
