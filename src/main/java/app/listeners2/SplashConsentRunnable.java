/*
 * Shows the splash interstitial from SplashScreenActivity. FullScreenAdCallback handles what comes
 * next and receives adLoader, the dialog shown while the ad loads. If no ad is present, the same
 * callback's dismissal path runs at once, so the splash flow goes on either way.
 */
package app.listeners2;

import android.app.Dialog;

import app.config.AdState;
import app.ads.InterstitialLoader;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;
import com.jalvotia.hdvideoplayer.activities.FullScreenAdCallback;

import java.util.Objects;

public final class SplashConsentRunnable implements Runnable {
  public final  SplashScreenActivity activity;

  public final Dialog adLoader;

  public SplashConsentRunnable(SplashScreenActivity splashScreenActivity, Dialog dialog) {
    this.activity = splashScreenActivity;
    this.adLoader = dialog;

  }


  @Override
  public final void run() {
    SplashScreenActivity splashScreen = this.activity;
    Objects.requireNonNull(splashScreen);
    // A failed load may have cleared the ad since it was checked; then go on as after it.
    if (InterstitialLoader.interstitialAd == null) {
        new FullScreenAdCallback(splashScreen, adLoader).onAdDismissedFullScreenContent();
        return;
    }
    // adShowing is set before show(), so other code sees an ad in progress from this point.
    AdState.adShowing = true;
    InterstitialLoader.interstitialAd.show(splashScreen);
    InterstitialLoader.interstitialAd.setFullScreenContentCallback(
      new FullScreenAdCallback(splashScreen, adLoader));
  }
}
