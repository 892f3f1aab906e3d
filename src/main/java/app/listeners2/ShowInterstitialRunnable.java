/*
 * Runs after a delay, while the loading dialog is up, to show the loaded interstitial over
 * MainActivity. If the static ad has become null in the meantime, it calls the VideoTabAdCallback
 * dismissal handler directly. Otherwise it marks an ad as showing, shows it, hides the dialog's
 * loading text and attaches a VideoTabAdCallback for dismissal or failure.
 */
package app.listeners2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.VideoTabAdCallback;

import app.ads.InterstitialLoader;
import app.config.AdState;

import java.util.Objects;

public final class ShowInterstitialRunnable implements Runnable {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ Dialog dialog;
    
    @Override
    public final void run() {
        final MainActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new VideoTabAdCallback(activity, dialog).onAdDismissedFullScreenContent();
            return;
        }
        // adShowing is set to true before show() and is cleared again in the callback's dismiss
        // path.
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(activity);
        Log.d("inter_chk", "bottom: video");
        // Only the dialog's loading text is hidden. The dialog itself stays open until the
        // callback dismisses it.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new VideoTabAdCallback(activity, dialog));
    }
    
    public ShowInterstitialRunnable(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
