/*
 * Shows the loaded interstitial ad over the adapter's activity, hides the dialog's loading text
 * and attaches an AdCallback that carries the same dialog and row. It needs
 * InterstitialLoader.interstitialAd to be non-null and the dialog to contain a loadingtext view.
 */
package ui.adapter;

import android.app.Dialog;
import android.view.View;

import app.config.AdState;
import app.ads.InterstitialLoader;

import com.jalvotia.hdvideoplayer.R;

public final class AdLoadRunnable implements Runnable {
    public final VideoAdapter adapter;
    public final Dialog dialog;
    public final VideoAdapter.VideoViewHolder holder;

    public AdLoadRunnable(VideoAdapter adapter, Dialog dialog, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.holder = holder;
    }

     @Override
     public final void run() {
        // Sets the showing flag before show(...) is called. AdCallback clears it on dismissal.
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(adapter.activity);
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(
            new AdCallback(adapter, dialog, holder));


    }
}
