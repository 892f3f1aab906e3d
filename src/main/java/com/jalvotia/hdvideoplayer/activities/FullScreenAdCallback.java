/*
 * Moves the splash screen on once its full-screen ad ends. When the ad is dismissed or fails to
 * show, the splash activity starts IAP_Activity with the extra key set to splash, then finishes. A
 * successful show is only logged. The activity and the loading dialog shown before the ad are
 * handed in at construction and used when the ad ends.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.InterstitialLoader;
import app.config.AdState;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final SplashScreenActivity activity;
    public final Dialog dialog;

    public FullScreenAdCallback(SplashScreenActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AdState.adShowing = false;
        // Clearing the shared flag and the loaded ad makes SplashScreenActivity.showAdOrNavigate,
        // which checks both, treat the ad as gone. The finishing check keeps a closing activity
        // from starting IAP_Activity a second time.
        InterstitialLoader.interstitialAd = null;
        if (!activity.isFinishing()) {
            dialog.dismiss();
            Intent intent = new Intent(activity, IAP_Activity.class);
            intent.putExtra("key", "splash");
            activity.startActivity(intent);
            activity.finish();
        }
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        // Start IAP_Activity if the ad failed to show
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, IAP_Activity.class);
            intent.putExtra("key", "splash");
            activity.startActivity(intent);
            activity.finish();

        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown. sp");
    }
}
