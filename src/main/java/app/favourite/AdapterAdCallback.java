package app.favourite;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.InterstitialLoader;
import app.config.AdState;

/**
 * Ad callback for taps in the folder list; when the ad closes it only resets the ad state and the
 * dialog.
 */
public class AdapterAdCallback extends FullScreenContentCallback {

    public final Dialog loadingDialog;
    public final FolderFragment.FolderAdapter adapter;

    public AdapterAdCallback(FolderFragment.FolderAdapter adapter, Dialog loadingDialog) {
        this.adapter = adapter;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AdState.adShowing = false;
        // Restarts the tap cycle in FolderClickListener after an ad.
        AdState.clickCount = 1;
        // Dismiss the dialog
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Make sure to set the reference to null so you don't show it a second time.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
