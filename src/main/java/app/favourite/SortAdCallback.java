/*
 * Receives the full-screen events of an interstitial that AdClick starts from
 * FolderVideoFragment's sort dialog. When the ad ends, it resets the shared ad state and closes
 * both the loading dialog and the sort dialog.
 */
package app.favourite;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.InterstitialLoader;
import app.config.AdState;

/**
 * Interstitial callback used from the sort dialog.
 */
public class SortAdCallback extends FullScreenContentCallback {
    public final FolderVideoFragment owner;
    public final Dialog dialog;

    public SortAdCallback(FolderVideoFragment owner, Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        // With the count at 1, AdClick counts two more clicks (1 and 2) before a count of 3
        // triggers the next ad.
        AdState.clickCount = 1;
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        FolderVideoFragment fragment = this.owner;

        fragment.dismissSortDialog();
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared once shown, so AdClick's null check skips ads until a new one loads.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
