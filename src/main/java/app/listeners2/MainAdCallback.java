package app.listeners2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.config.AdState;
import app.ads.InterstitialLoader;

/**
 * Full screen callback for the interstitial shown from the main screen; it closes both dialogs and
 * returns to home content when the ad ends.
 */
public class MainAdCallback extends FullScreenContentCallback
{
    public final MainActivity activity;
    public final Dialog loadingDialog;
    public final Dialog adDialog;

    public MainAdCallback(MainActivity activity, Dialog loadingDialog, Dialog adDialog) {
        this.activity = activity;
        this.loadingDialog =loadingDialog;
        this.adDialog = adDialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AdState.adShowing = false;
        // Resetting to 1 keeps the next click off the multiple of three, so an ad is not offered
        // again right away.
        AdState.clickCount = 1;

        // loadingDialog may be null; adDialog is dismissed without a check and must be non-null.
        if (loadingDialog != null) loadingDialog.dismiss();
        adDialog.dismiss();
        activity.showDownloads();
        activity.showHomeContent();
        activity.loadingLayout.setVisibility(View.VISIBLE);
        // The loading layout is hidden again after 500 ms, once the downloads view has been set up.
        activity.mainHandler.postDelayed(new AdBannerLoadRunnable(this, 0), 500);

        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown.download sett");
    }


}
