package callbacks;

import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

/**
 * Posted by the splash countdown once an interstitial is cached: continues on its own, as Continue does.
 */
public final class DelayedSplashRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public final int kind;

    public DelayedSplashRunnable(SplashScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showAdOrNavigate();
    }
}
