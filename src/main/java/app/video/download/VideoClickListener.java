/*
 * Uses the shared click counter to decide whether a download tap first shows an interstitial or
 * downloads at once. On every third count with an ad loaded, it shows a loading dialog and then
 * the ad a second later, handing DownloadAdCallback the server response. In every other case it
 * counts the tap and launches a download action straight away.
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
import app.config.AdState;
import app.json.DisplayHelper;

import retrofit2.Response;

/**
 * The download tap of the "video found" dialog armed by VideoInfoCallback: gated by the shared
 * click counter like AdGateClickListener, then the storage permission, then the download.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final VideoInfoCallback owner;
    public final Response response;
    public final int kind;

    public VideoClickListener(VideoInfoCallback owner, Response response, int kind) {
        this.owner = owner;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        int adCount = AdState.clickCount;
        AdGatedAction action;
        // Trace: counts 0, 3 and 6 take this branch, while 1, 2, 4 and 5 do not.
        if (adCount % 3 == 0) {
            if (InterstitialLoader.interstitialAd != null) {
                final Dialog dialog = new Dialog(owner.fragment.context);
                DisplayHelper.setupDialogWindow(dialog, false, WRAP_CONTENT, WRAP_CONTENT, R.layout.loading_ad).setBackgroundDrawableResource(android.R.color.white);
                dialog.show();
                dialog.getWindow().setLayout(WRAP_CONTENT, WRAP_CONTENT);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdState.adShowing = true;
                        InterstitialLoader.interstitialAd.show(owner.fragment.requireActivity());
                        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
                        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new DownloadAdCallback(owner, dialog, response));
                    }
                }, 1000L);
                // On this path the tap is not counted and no download action is launched here.
                return;
            }
            // With no ad loaded, the ad turn is skipped: the tap counts and the download goes
            // ahead.
            AdState.clickCount++;
            action = new NoAdLoadedDownload(owner, owner.fragment.requireActivity(), response);
        } else {
            // Even counts outside the ad turn, such as 2 and 4, load the next interstitial ahead
            // of the ad turns at 3 and 6. Counts 1 and 5 do not.
            if (adCount % 2 == 0) {
                new InterstitialLoader(owner.fragment.context).loadInterstitial(AdState.mainInterstitialAdId);
            }
            AdState.clickCount++;
            action = new BetweenAdsDownload(owner, owner.fragment.requireActivity(), response);
        }
        action.launch(1337);
    }
}
