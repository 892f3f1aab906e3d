/*
 * Posted after the loading dialog appears on the favourites screen; it shows the static
 * interstitial over the fragment's activity and attaches LoadingAdCallback, which later closes the
 * dialog.
 */
package app.favourite;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;

/**
 * Shows the loaded interstitial once the loading dialog has been visible for a moment.
 */
public final class LoadingAdRunnable implements Runnable {
    public final FavouriteFragment fragment;
    public final Dialog dialog;

    public LoadingAdRunnable(FavouriteFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Dialog loadingDialog = this.dialog;

        AdState.adShowing = true;
        // Needs InterstitialLoader.interstitialAd to be non-null and the fragment to be attached,
        // since requireActivity() throws otherwise.
        InterstitialLoader.interstitialAd.show(fragment.requireActivity());
        loadingDialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new LoadingAdCallback(fragment, loadingDialog));
    }
}
