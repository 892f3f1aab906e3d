package app.favourite;

import android.app.Dialog;
import android.util.Log;

import app.ads.InterstitialLoader;

import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {
    public final VideoFragment owner;
    public final Dialog dialog;

    public AdDismissCallback(VideoFragment owner, Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Called when ad is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {

        // The shared ad state is reset before the dialog closes and the sort runs.
        AdState.adShowing = false;
        AdState.clickCount = 1;
        dialog.dismiss();
        owner.dismissDialogAndSort();

        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Called when ad fails to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Nothing was shown, so the dismiss path resets AdState, closes the dialog and sorts.
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    /**
     * Called when ad is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the shared ad reference once shown, so the same ad object is not kept.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
