package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.favourite.FavouriteFragment;
import app.favourite.LoadingAdRunnable;

/**
 * Done of the Favourites sort dialog: every third press shows the interstitial first (its callback
 * then applies the choice), otherwise the dialog closes and the list is sorted at once.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final FavouriteFragment fragment;
    public final int kind;

    public DialogClickListener(FavouriteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Presses at counts 0, 3, 6 and so on show the ad. This branch leaves clickCount
        // unchanged. With no loaded ad, the press takes the direct path and counts.
        if (AdState.clickCount % 3 == 0 && InterstitialLoader.interstitialAd != null) {
            Dialog loadingDialog = new Dialog(fragment.requireActivity());
            // Not cancelable, so Back cannot close it before the delayed runnable uses it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_ad);
            loadingDialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new LoadingAdRunnable(fragment, loadingDialog), 1000L);
        } else {
            AdState.clickCount++;
            fragment.dismissAndReload();
        }
    }
}
