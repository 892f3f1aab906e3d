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
        PlayVideo carousel = this.activity;
        carousel.gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            carousel.brightnessIcon.setVisibility(View.GONE);
            carousel.volumeIcon.setVisibility(View.GONE);
        }
        return false;
    }
}
