/*
 * Full-screen ad callback that opens dialogToShow after an interstitial closes, first resetting
 * the shared AdState flags and dismissing the optional dialog. A failed show only writes a log
 * line and shows nothing, while a successful show clears the static interstitial slot.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.util.Log;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DialogShowAdCallback extends FullScreenContentCallback {

    public final Dialog dialog;
    public final Dialog dialogToShow;

    public DialogShowAdCallback(MainActivity mainActivity, Dialog dialog, Dialog dialogToShow) {

        this.dialog = dialog;
        this.dialogToShow = dialogToShow;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        AdState.clickCount = 1;
        // dialog may be null when there is nothing to close before the next one opens.
        if (dialog!=null){
            dialog.dismiss();
        }
        dialogToShow.show();
        // Fires when the ad was dismissed.
        Log.d("TAG", "The ad was dismissed. dialog show");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Fires when the ad failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // This runs as soon as the ad is on screen, so code that reads the slot afterwards finds
        // no ad to show again.
        InterstitialLoader.interstitialAd = null;
        // Fires when the ad was shown.
        Log.d("TAG", "The ad was shown. dialog show");
    }
}
