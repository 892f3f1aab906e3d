package com.jalvotia.hdvideoplayer.activities;

import androidx.lifecycle.Lifecycle;

/**
 * PlayVideo's delayed task that builds the player again when the screen is back.
 */
public final class PlayerRestartTask implements Runnable {
    public final int kind;
    public final Object target;

    public PlayerRestartTask(Object target, int kind) {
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
