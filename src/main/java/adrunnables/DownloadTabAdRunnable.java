/*
 * Shows the already-loaded interstitial while the main screen's loading dialog is open. It marks
 * an ad as showing, and hands the ad's later events to DownloadTabAdCallback with the same
 * activity and dialog.
 */
package adrunnables;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.DownloadTabAdCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Bottom navigation, download tab: shows the loaded interstitial over the loading dialog; DownloadTabAdCallback
 * opens the tab when the ad closes.
 */
public final class DownloadTabAdRunnable implements Runnable {
    /**
     * Passed on to the callback and used to show the ad over this screen.
     */
    public final MainActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DownloadTabAdRunnable(MainActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Set before the ad appears, so any code reading AdState sees an interstitial in progress
        // from this point on.
        AdState.adShowing = true;
        // The callback is attached before show, so the ad's close events reach
        // DownloadTabAdCallback, which is given the dialog to finish the switch.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new DownloadTabAdCallback(activity, dialog));
        // Expects InterstitialLoader.interstitialAd to hold a loaded ad; nothing here checks it
        // for null first.
        InterstitialLoader.interstitialAd.show(activity);
        // Only the dialog's text view is hidden; the dialog itself stays open under the ad until
        // the callback acts.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
    }
}
