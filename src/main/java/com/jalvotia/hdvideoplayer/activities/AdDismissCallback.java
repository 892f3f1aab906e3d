/*
 * Full-screen ad callback that, once the ad closes or fails to show, clears the shared ad-showing
 * flag, dismisses the optional dialog, opens MainActivity and finishes the tutorial screen. The
 * failure handler calls the dismissal handler, so both outcomes end on the same screen change.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {

    public final TeutorialScreen screen;
    public final Dialog dialog;

    public AdDismissCallback(TeutorialScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so the flag is already false by the time the next activity starts.
        AdState.adShowing = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(screen, MainActivity.class);
        screen.startActivity(intent);
        screen.finish();
        // Drops the shared interstitial reference after use; anything reading it afterwards sees
        // null until another ad is stored there.
        InterstitialLoader.interstitialAd = null;

        Log.d("chkvalue", "The ad was dismissed." + AdState.clickCount);
    }

    /**
     * A failure to show goes on as a dismissal does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
