/*
 * Ends the path begun by AdGateClickListener and AdShowRunnable. However the interstitial ends,
 * this class clears AdState.adShowing and the static ad, dismisses the loading dialog, resets the
 * click count, and launches a download action for the chosen quality.
 */
package app.video.download;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.Api.Resp;

import app.actions.AdGatedAction;
import app.ads.InterstitialLoader;
import app.config.AdState;

import retrofit2.Response;

/**
 * Starts the gated download once the interstitial is dismissed or has failed to show.
 */
public class SafeDownloadAdCallback extends FullScreenContentCallback {
    public final SafeVideoInfoCallback owner;
    public final Dialog dialog;
    public final Response response;

    public SafeDownloadAdCallback(SafeVideoInfoCallback owner, Dialog dialog, Response response) {
        this.owner = owner;
        this.dialog = dialog;
        this.response = response;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        // Clearing the shown ad keeps a later third click from showing it a second time.
        InterstitialLoader.interstitialAd = null;
        if (dialog != null) {
            dialog.dismiss();
        }

        // After the reset to 1, the next click downloads directly, the second one preloads a fresh
        // ad, and the third shows it if loading has finished.
        AdState.clickCount = 1;
        AdGatedAction action = new AdGatedAction(owner.fragment.requireActivity()) {
            @Override
            public void performAction() {
                if (owner.fragment.quality == "sd") {
                    owner.fragment.startDownload(java.util.Objects.toString(((Resp) response.body()).getLinks().getSdSizeBytes(), null), "mp4", ((Resp) response.body()).getLinks().getSdUrl(), ((Resp) response.body()).getTitle());
                } else if (owner.fragment.quality == "hd") {
                    owner.fragment.startDownload(java.util.Objects.toString(((Resp) response.body()).getLinks().getHdSizeBytes(), null), "mp4", ((Resp) response.body()).getLinks().getHdUrl(), ((Resp) response.body()).getTitle());
                }


            }
        };

        action.launch(1337);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // Failure reuses the dismiss path, so the loading dialog closes and the download still
        // starts.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
