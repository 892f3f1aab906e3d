/*
 * Full-screen ad callback that closes the download dialog and moves MainActivity to the downloads
 * view once an interstitial is done. Dismissal resets the shared AdState flags, closes the
 * optional dialog, shows the loading layout, dismisses downloadDialog, requests the downloads and
 * home content and posts a DeferredTransactionTask with code 2 for 500 ms later. A failed show
 * runs the same path, so the downloads view opens even without an ad.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.ads.InterstitialLoader;
import app.callbacks.DeferredTransactionTask;
import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ImageDownloadAdCallback extends FullScreenContentCallback {


    public final MainActivity mainActivity;
    public final Dialog dialog;
    public final Dialog downloadDialog;

    public ImageDownloadAdCallback(MainActivity mainActivity, Dialog dialog, Dialog downloadDialog) {

        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.downloadDialog = downloadDialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        AdState.clickCount = 1;
        if (dialog!=null){
            dialog.dismiss();
        }

        mainActivity.loadingLayout.setVisibility(View.VISIBLE);

        // Unlike dialog, downloadDialog has no null check and must be set.
        downloadDialog.dismiss();
        mainActivity.showDownloads();
        mainActivity.showHomeContent();
        mainActivity.mainHandler.postDelayed(new DeferredTransactionTask(this,2), 500);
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
        InterstitialLoader.interstitialAd = null;
        // Fires when the ad was shown.
        Log.d("TAG", "The ad was shown. show content img_download");
    }
}
