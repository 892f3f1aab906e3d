/*
 * Click handler shared by several buttons and chosen by actionType. Types 0 and 1 treat the owner
 * as a Dialog and dismiss it. Any other value treats the owner as a MediaListFragment and moves it
 * to its results page. That move is gated by the global AdState.clickCount, which may first show a
 * non-cancelable loading dialog and hand off to ShowAdIfLoadedRunnable instead of switching pages.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;
import app.config.AdState;
import app.ads.InterstitialLoader;
import app.listeners.MediaListFragment;
import app.listeners.ShowAdIfLoadedRunnable;

import java.util.Objects;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * The owner's runtime type must match this value: 0 or 1 need a Dialog, and anything else
     * needs a MediaListFragment, or the cast throws.
     */
    public final int actionType;
    public final Object owner;

    public DialogActionListener(Object owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                Dialog openDialog = (Dialog) this.owner;
                openDialog.dismiss();
                break;
            case 1:
                Dialog exitDialog = (Dialog) this.owner;
                exitDialog.dismiss();
                break;
            default:
                MediaListFragment mediaListFragment = (MediaListFragment) this.owner;
                Objects.requireNonNull(mediaListFragment);

                // On every third count a loaded interstitial is shown first; otherwise an ad is preloaded on even counts
                if (AdState.clickCount % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        final Dialog dialog = new Dialog(mediaListFragment.context);
                        dialog.setCancelable(false);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.loading_ad);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // After a one-second delay the runnable takes over. The break skips the
                        // page switch below and leaves clickCount unchanged in this method; for
                        // example, a count of 0 with an ad loaded shows the dialog and stays 0.
                        new Handler(Looper.getMainLooper()).postDelayed(new ShowAdIfLoadedRunnable(mediaListFragment, dialog), 1000);
                        break;
                    }
                    // No ad is ready on a multiple of three, so the count moves on and the page
                    // switches anyway; for example, 3 becomes 4.
                    AdState.clickCount++;
                } else {
                    // Example: at 4, 4 % 3 is 1 and 4 is even, so an interstitial load starts and
                    // the count becomes 5. At 5 no load starts, and the count becomes 6.
                    int i2 = AdState.clickCount;
                    if (i2 % 2 == 0) {
                        mediaListFragment.interstitialLoader.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    AdState.clickCount = i2 + 1;
                }
                // Proceed without showing an ad
                mediaListFragment.resetScreen();
                // The results view becomes current and the pager moves to its second page, with
                // the content hidden and the placeholder shown.
                mediaListFragment.currentView = mediaListFragment.resultsView;
                mediaListFragment.pager.setCurrentItem(1);
                mediaListFragment.contentView.setVisibility(View.GONE);
                mediaListFragment.placeholderView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
