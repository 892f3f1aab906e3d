/*
 * Receives the full-screen events of an interstitial started from FavouriteFragment and puts the
 * shared ad state back once the ad ends.
 */
package app.favourite;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.InterstitialLoader;
import app.config.AdState;

/**
 * Interstitial callback used from the favourites screen.
 */
public class LoadingAdCallback extends FullScreenContentCallback {
    public final FavouriteFragment owner;
    public final Dialog dialog;

    public LoadingAdCallback(FavouriteFragment owner, Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        // The count is reset to 1, not 0, because AdClick shows an ad when the count is a multiple
        // of three, so two more counted clicks are needed to reach 3.
        AdState.clickCount = 1;
        this.dialog.dismiss();

        FavouriteFragment fragment = this.owner;

        fragment.dismissAndReload();
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // A failed show takes the dismissal path, so the flags and the loading dialog are reset
        // either way.
        onAdDismissedFullScreenContent();
    }

    /**
     * Called when the ad is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared once shown, so a null check on this field skips ads until a new one loads.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
