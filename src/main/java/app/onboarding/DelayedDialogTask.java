package app.onboarding;

import android.app.Dialog;

import com.jalvotia.hdvideoplayer.activities.AdDismissCallback;
import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;

import app.ads.InterstitialLoader;
import app.config.AdState;

/**
 * Runs after the tutorial's loading dialog has been up for a second: shows the loaded
 * interstitial; AdDismissCallback closes the dialog and goes on to MainActivity once it is closed.
 */
public final class DelayedDialogTask implements Runnable {
    public final TeutorialScreen screen;
    public final Dialog dialog;
    public final int kind;

    public DelayedDialogTask(TeutorialScreen screen, Dialog dialog, int kind) {
        this.screen = screen;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // adShowing is raised and the callback set before show(), so the dismissal reaches
        // AdDismissCallback; kind is never read.
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(screen, dialog));
        InterstitialLoader.interstitialAd.show(screen);
    }
}
