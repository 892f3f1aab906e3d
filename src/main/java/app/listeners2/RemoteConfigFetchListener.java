/*
 * Completion listener for the splash screen's remote config fetch. On success it copies the ad
 * unit ids into AdState, starts loading the splash interstitial for users who are not premium, and
 * calls setupViews. On failure it refetches once, tracked by remoteConfigRetried, and after a
 * second failure calls setupViews anyway.
 */
package app.listeners2;

import android.util.Log;

import app.config.AdState;
import app.ads.InterstitialLoader;
import remoteconfig.RemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import java.util.Objects;

public final class RemoteConfigFetchListener implements OnCompleteListener {
  public final  SplashScreenActivity activity;

  public RemoteConfigFetchListener(SplashScreenActivity splashScreenActivity) {
    this.activity = splashScreenActivity;
  }

  @Override
  public final void onComplete(Task task) {
    SplashScreenActivity high = this.activity;
    Objects.requireNonNull(high);

    if (task.isSuccessful()) {
      RemoteConfig.getInstance().getValue("admob_app_id");
      AdState.appOpenAdId = RemoteConfig.getInstance().getValue("admob_app_openad");
      // This id is the one AdBannerLoadRunnable uses for the language dialog's inline adaptive
      // banner.
      AdState.splashBannerAdId = RemoteConfig.getInstance().getValue("admob_splash_Inline_Adaptive_banner");
      AdState.splashInterstitialAdId = RemoteConfig.getInstance().getValue("admob_splash_interstitial");
      RemoteConfig.getInstance().getValue("admob_splash_native");
      AdState.mainNativeAdId = RemoteConfig.getInstance().getValue("admob_main_native_new");
      AdState.mainInterstitialAdId = RemoteConfig.getInstance().getValue("admob_main_interstitial");
      AdState.mainBannerAdId = RemoteConfig.getInstance().getValue("admob_main_Adaptive_ad_banner");
      // Premium users get no splash interstitial.
      if (!AdState.isPremium) {
        // Loading starts before setupViews, so the ad can be loading while the splash views are
        // set up.
        new InterstitialLoader(high).loadInterstitial(AdState.splashInterstitialAdId);
      }
      high.setupViews();
      return;
    }
    Log.d("Exception", "Task Exception: " + task.getException());
    // Retry the fetch once, then continue without it
    if (!high.remoteConfigRetried) {
      high.fetchRemoteConfig();
      // Once the flag is set, a second failed fetch takes the else branch. setupViews then runs
      // without new ids, and AdState keeps whatever ids it already held.
      high.remoteConfigRetried = true;
      Log.d("chkfirebase", "getIdsFromFirebase: if chk firebase");
    } else {
      high.setupViews();
      Log.d("chkfirebase", "getIdsFromFirebase: else chk firebase");
    }
  }
}
