/*
 * Full-screen ad callback that swaps one dialog for another once an interstitial closes. It
 * dismisses dialog, marks the shared AdState as no longer showing an ad with clickCount back at 1,
 * and shows dialogToShow. A failed show only writes a log line, so both dialogs stay as they were.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.util.Log;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DialogDismissAdCallback extends FullScreenContentCallback {


    public final Dialog dialog;
    public final Dialog dialogToShow;

    public DialogDismissAdCallback(MainActivity mainActivity, Dialog dialog, Dialog dialogToShow) {

        this.dialog = dialog;
        this.dialogToShow = dialogToShow;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // dialog has no null check here, so it must be non-null as well.
        dialog.dismiss();
        AdState.adShowing = false;
        AdState.clickCount = 1;
        // dialogToShow must be non-null; it is shown only after the ad closes.
        dialogToShow.show();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialLoader.interstitialAd = null;
        Log.d("chkInter", "main show");
    }

}
