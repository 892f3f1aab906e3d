package tasks;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Posted 500 ms after MainActivity shows its loading overlay while the downloads screen or the way
 * back from it is set up; hides the overlay again.
 */
public final class DownloadsDelayRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DownloadsDelayRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // GONE, unlike INVISIBLE, also frees the overlay's layout space; the same overlay can be
        // shown again later.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
