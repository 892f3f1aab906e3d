/*
 * Shows the interstitial held by InterstitialLoader when there is one, marking AdState as showing
 * and hiding the dialog's loading text, then attaches a callback built from the fragment and
 * dialog to the ad's full-screen events.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;

public final class ShowAdIfLoadedRunnable implements Runnable {
  public final MediaListFragment owner;
  public final Dialog dialog;

  @Override
  public final void run() {
      // When no ad is present the screen goes on as after the ad.
      if(InterstitialLoader.interstitialAd!=null){
          AdState.adShowing = true;
          InterstitialLoader.interstitialAd.show(owner.requireActivity());

          dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);

          InterstitialLoader.interstitialAd.setFullScreenContentCallback(new MediaListFragment.AdLoadFailedCallback(owner, dialog));
      } else {
          new MediaListFragment.AdLoadFailedCallback(owner, dialog).onAdDismissedFullScreenContent();
      }
  }

  public ShowAdIfLoadedRunnable(MediaListFragment owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }
}
