/*
 * Full-screen ad callback that moves MainActivity to the downloads view after an interstitial
 * closes. On dismissal it resets the shared AdState flags, closes the optional dialog, asks the
 * activity for the downloads and home content, shows the loading layout and posts a
 * HideViewRunnable for this callback on the activity's handler. A failed show only logs and leaves
 * the screen unchanged.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.ads.InterstitialLoader;
import app.listeners2.HideViewRunnable;
import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DownloadTabAdCallback extends FullScreenContentCallback {



    public final MainActivity mainActivity;
    public final Dialog dialog;

    public DownloadTabAdCallback(MainActivity mainActivity, Dialog dialog) {

        this.mainActivity = mainActivity;
        this.dialog = dialog;

    }

    @Override
    public void onAdDismissedFullScreenContent() {

        AdState.adShowing = false;
        AdState.clickCount = 1;
        if (dialog!=null){
            dialog.dismiss();
        }

        mainActivity.showDownloads();
        mainActivity.showHomeContent();


        mainActivity.loadingLayout.setVisibility(View.VISIBLE);

        // The runnable runs 500 ms later on mainActivity.mainHandler, after the view changes above
        // have been requested.
        mainActivity.mainHandler.postDelayed(new HideViewRunnable(this), 500);

        // Log the ad dismissal
        Log.d("TAG", "The ad was dismissed. download");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Log the ad show failure
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialLoader.interstitialAd = null;
        // Log the ad show success
        Log.d("TAG", "The ad was shown. download");
    }
}
