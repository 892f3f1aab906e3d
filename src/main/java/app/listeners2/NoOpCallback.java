package app.listeners2;

import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

/**
 * Shared callback that ignores the result it receives.
 */
public final class NoOpCallback implements c7.b_2 {
    public static final NoOpCallback instance = new NoOpCallback();

    public final void a(c7.a_2 result) {
        String[] strArr = SplashScreenActivity.storagePermissions;
    }
}
