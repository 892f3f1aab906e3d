/*
 * Handles a tap on the download row of the dialog built by SafeVideoInfoCallback, using the shared
 * AdState.clickCount to decide whether an interstitial runs first. When the count is a multiple of
 * three and an ad is loaded, it shows a loading dialog and hands off to AdShowRunnable a second
 * later, and SafeDownloadAdCallback then starts the download. Otherwise a download action launches
 * at once.
 */
package app.video.download;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;

import app.actions.AdGatedAction;
import app.ads.InterstitialLoader;
import app.json.DisplayHelper;
import app.config.AdState;

import retrofit2.Response;

public final class AdGateClickListener implements View.OnClickListener {
    public final SafeVideoInfoCallback owner;
    public final Response response;

    public AdGateClickListener(SafeVideoInfoCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void onClick(View v) {
        // Trace from 1. Click 1 downloads and raises the count to 2. Click 2 also preloads an ad
        // and raises it to 3. Click 3 shows the ad if one is loaded, and the ad callback resets
        // the count to 1. Without a loaded ad, the no-ad branch leaves the count unchanged.
        int adCount = AdState.clickCount;
        AdGatedAction action = null;
            // Every third click shows a loaded interstitial before the download starts
            if (adCount % 3 == 0) {
                if (InterstitialLoader.interstitialAd != null) {
                    Dialog dialog = new Dialog(owner.fragment.context);
                    DisplayHelper.setupDialogWindow(dialog,false,WRAP_CONTENT,WRAP_CONTENT,R.layout.loading_ad).setBackgroundDrawableResource(android.R.color.white);
                    dialog.show();
                    dialog.getWindow().setLayout(WRAP_CONTENT, WRAP_CONTENT);
                    // The loading dialog stays on screen for one second before the ad appears. The
                    // response is passed on so the download can start after the ad closes.
                    new Handler(Looper.getMainLooper()).postDelayed(new AdShowRunnable(owner, dialog, response),1000L);
                    return;
                } else {
                    action = new SafeNoAdLoadedDownload(owner, owner.fragment.requireActivity(), response);
                }
            } else {
                if (adCount % 2 == 0){
                    new InterstitialLoader(owner.fragment.context).loadInterstitial(AdState.mainInterstitialAdId);
                }
                AdState.clickCount++;
                action = new SafeBetweenAdsDownload(owner, owner.fragment.requireActivity(), response);
            }
            action.launch(1337);
    }
}
