package androidx.activity;

import androidx.lifecycle.Lifecycle;

import com.jalvotia.hdvideoplayer.activities.PlayVideo;

/**
 * The app's delayed task that the obfuscator placed under a library package; kind 3 belongs to
 * PlayVideo.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PlayVideo activity = (PlayVideo) target;
        // Builds the player again when it was released on pause and the screen is back.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.initializePlayer();
        }
    }
}
