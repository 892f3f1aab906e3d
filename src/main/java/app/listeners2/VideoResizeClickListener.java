/*
 * Cycles VideoPlayerActivity through five resize modes on each click, using the activity's
 * resizeIndex modulo 5 to pick the label, icon and mode. Each click also restarts the timer that
 * hides the controls.
 */
package app.listeners2;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity;

public final class VideoResizeClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final ImageView icon;
    public final Runnable hideControlsTask;

    public VideoResizeClickListener(VideoPlayerActivity activity, ImageView icon, Runnable hideControlsTask) {
        this.activity = activity;
        this.icon = icon;
        this.hideControlsTask = hideControlsTask;
    }

    @Override
    public void onClick(View v) {
        activity.resizeIndex++;
        activity.overlayText.setVisibility(View.VISIBLE);
        // Example: index 7 gives 7 % 5 = 2, the one mode that scales the layout by defaultScale;
        // every other mode resets the scale to 1.
        if (activity.resizeIndex % 5 == 2) {
            activity.playerLayout.setScaleX(activity.defaultScale);
            activity.playerLayout.setScaleY(activity.defaultScale);
        } else {
            activity.playerLayout.setScaleX(1.0f);
            activity.playerLayout.setScaleY(1.0f);
        }

        activity.overlayText.setText(activity.resizeLabels[activity.resizeIndex % 5]);
        icon.setImageResource(activity.resizeIcons[activity.resizeIndex % 5]);
        activity.playerLayout.setResizeMode(activity.resizeIndex % 5);

        // ResizeRunnable is posted 300 ms later on a Handler bound to the current thread's looper.
        new Handler().postDelayed(new VideoPlayerActivity.ResizeRunnable(activity), 300);

        // Removing first leaves a single pending hide, so the controls hide 4 seconds after the
        // latest click.
        activity.hideHandler.removeCallbacks(hideControlsTask);
        activity.hideHandler.postDelayed(hideControlsTask, 4000);
    }
}
