/*
 * Runs on the main looper one second after the loading dialog appears. It marks an ad as showing,
 * displays the loaded interstitial, and registers SafeDownloadAdCallback so the download starts
 * when the ad closes or fails.
 */
package app.video.download;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;

import app.ads.InterstitialLoader;
import app.config.AdState;

import retrofit2.Response;

public final class AdShowRunnable implements Runnable {
    public final SafeVideoInfoCallback owner;
    public final Dialog dialog;
    public final Response response;

    public AdShowRunnable(SafeVideoInfoCallback owner, Dialog dialog, Response response) {
        this.owner = owner;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public final void run() {
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(owner.fragment.requireActivity());

        // Only the loading text is hidden here; the dialog itself stays open until the callback
        // dismisses it.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new SafeDownloadAdCallback(owner, dialog, response));

    }
}
