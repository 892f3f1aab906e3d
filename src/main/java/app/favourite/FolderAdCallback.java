package app.favourite;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.AllVideos;

import app.ads.InterstitialLoader;
import app.config.AdState;

/**
 * Runs after the interstitial from the folder screen closes; it either launches AllVideos or
 * rebuilds the folder list.
 */
public class FolderAdCallback extends FullScreenContentCallback {

    public final Dialog loadingDialog;
    public final Dialog resultDialog;

    public final FolderFragment fragment;

    public FolderAdCallback(FolderFragment fragment, Dialog loadingDialog, Dialog resultDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
        this.resultDialog = resultDialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AdState.adShowing = false;
        // Dismiss the dialog
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Resetting to 1 restarts the tap cycle in FolderClickListener, so the next ad comes only
        // after several more taps.
        AdState.clickCount = 1;
        // Check the pending flag on the fragment
        if (fragment.openAllVideosPending) {
            // The flag is cleared before the activity starts so one dismissal launches AllVideos
            // only once.
            fragment.openAllVideosPending = false; // reset the flag

            Intent intent = new Intent(fragment.activity, AllVideos.class);

            fragment.startActivity(intent);
        } else {
            fragment.setupRecyclerView();
        }
        // resultDialog must not be null: unlike loadingDialog it is dismissed without a check.
        resultDialog.dismiss();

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
