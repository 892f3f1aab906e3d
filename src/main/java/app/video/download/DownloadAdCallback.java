/*
 * Clears the shared ad state and the loading dialog when an interstitial ends. It then launches an
 * anonymous AdGatedAction that downloads the response in the quality chosen on VideoInfoCallback's
 * fragment. Showing and failing to show lead to the same download.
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
 * Runs after an interstitial shown before a download; the download starts once the ad is
 * dismissed or has failed to show.
 */
public class DownloadAdCallback extends FullScreenContentCallback {
    public final VideoInfoCallback owner;
    public final Dialog dialog;
    public final Response response;

    public DownloadAdCallback(VideoInfoCallback owner, Dialog dialog, Response response) {
        this.owner = owner;
        this.dialog = dialog;
        this.response = response;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        // With the used ad set to null, a later gate finds no ad until a new one has been loaded.
        InterstitialLoader.interstitialAd = null;
        if (dialog != null) {
            dialog.dismiss();
        }

        // Setting the shared count back to 1 starts the click cycle over, so the next ad can come
        // no sooner than two clicks later.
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

        // The anonymous action reads owner and response from this callback when it runs, not when
        // it is created.
        action.launch(1337);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // Failure goes through the dismiss path, so state is still cleared and the download still
        // begins.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
