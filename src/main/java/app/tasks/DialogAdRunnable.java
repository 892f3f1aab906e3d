package app.tasks;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;

import ui.adapter.FavouriteAdapter;

/**
 * Posted one second after the loading dialog appears when a row of the Favourites tab is played on
 * an ad turn (kind 4, the only kind created): shows the loaded interstitial; the row's
 * VideoAdCallback opens the player when the ad closes.
 */
public final class DialogAdRunnable implements Runnable {
    public final Object target;
    public final Dialog dialog;
    public final int kind;

    public DialogAdRunnable(Object target, Dialog dialog, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // target must be a FavouriteViewHolder; the cast fails otherwise.
        FavouriteAdapter.FavouriteViewHolder holder = (FavouriteAdapter.FavouriteViewHolder) target;
        AdState.adShowing = true;
        // VideoAdCallback is inner to the holder's owner, hence owner.new; it is set before show()
        // so the dismissal reaches it.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(holder.owner.new VideoAdCallback(holder, dialog));
        InterstitialLoader.interstitialAd.show(holder.owner.activity);
        // Only the text goes; the dialog stays behind the ad.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
    }
}
