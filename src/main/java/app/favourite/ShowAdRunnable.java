/*
 * Displays the static interstitial over the activity of the row's fragment and hands the ad's
 * events to the holder's PlayVideoAdCallback.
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
public final class ShowAdRunnable implements Runnable {
    public ShowAdRunnable(FolderVideoFragment.VideoAdapter.VideoViewHolder holder, Dialog loadingDialog) {
        this.holder = holder;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void run() {
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(holder.adapter.fragment.requireActivity());
        loadingDialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        // The callback is an inner class of the holder, so it is created through that holder
        // instance; it receives the loading dialog so it can close it later.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(holder.new PlayVideoAdCallback(holder, loadingDialog));
    }

    public final FolderVideoFragment.VideoAdapter.VideoViewHolder holder;
    public final Dialog loadingDialog;
}
