package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;

/**
 * Shows the already loaded interstitial and hides the loading text; the callback set afterwards
 * receives the dialog for later handling.
 */
public final class ShowAdRunnable implements Runnable {
  public final MediaListFragment owner;
  public final Dialog dialog;

  @Override
  public final void run() {
    // The caller checked the ad one second earlier; a failed load may have cleared it since, and
    // then the screen goes on as after the ad.
    if (InterstitialLoader.interstitialAd == null) {
      new MediaListFragment.AdLoadCallback(owner, dialog).onAdDismissedFullScreenContent();
      return;
    }
    AdState.adShowing = true;
    InterstitialLoader.interstitialAd.show(owner.requireActivity());

    dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);

      InterstitialLoader.interstitialAd.setFullScreenContentCallback(new MediaListFragment.AdLoadCallback(owner,dialog));
  }

  public ShowAdRunnable(MediaListFragment owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }
}
