package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.util.Log;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Interstitial callback that starts the search after the ad closes.
 */
public class SearchAdCallback extends FullScreenContentCallback {

    public final MainActivity mainActivity;
    public final Dialog dialog;

    public SearchAdCallback(MainActivity mainActivity, Dialog dialog) {

        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Ad flags are cleared before the search starts.
        AdState.adShowing = false;
        AdState.clickCount = 1;
        // The dialog is optional; null is skipped.
        if (dialog!=null){
            dialog.dismiss();
        }
        // Search starts on dismissal, and on a failed show through the call below.
        mainActivity.startSearch();
        // Fires when the ad was dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Fires when the ad failed to show.
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the shared ad once shown.
        InterstitialLoader.interstitialAd = null;
        // Fires when the ad was shown.
        Log.d("TAG", "The ad was shown. search content");
    }
}
