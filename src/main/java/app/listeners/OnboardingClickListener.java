/*
 * Clicks are dispatched by kind. Kind 0 performs back on a DownloadsFragment's activity, kind 1
 * dismisses a Dialog owner, and kind 2 opens the Threads site dialog on MainActivity. Any other
 * kind completes the TeutorialScreen onboarding. It records a done flag in preferences, and on a
 * splash launch it either shows a ready interstitial behind a short loading dialog or starts
 * MainActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;

import app.ads.InterstitialLoader;

public final class OnboardingClickListener implements View.OnClickListener {
  public final int kind;
  
  public final Object owner;
  
  public OnboardingClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.kind) {
      default: {
        TeutorialScreen teutorialScreen = (TeutorialScreen) this.owner;
        // apply writes asynchronously.
        SharedPreferences.Editor editor = (teutorialScreen.getSharedPreferences("onboard", Context.MODE_PRIVATE)).edit();
        // The chkonboard key set to true in the onboard preferences marks onboarding as completed.
        editor.putBoolean("chkonboard", true);
        editor.apply();
        // launchKey must be non-null; only a splash launch moves on to the ad or to MainActivity,
        // and other launches just finish.
        if (teutorialScreen.launchKey.equals("splash")) {
          // A non-null static interstitialAd means an ad is loaded; without one, MainActivity
          // starts at once.
          if (InterstitialLoader.interstitialAd != null) {
            Dialog loadingDialog = new Dialog(teutorialScreen);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingDialog.setContentView(R.layout.loading_ad);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.show();
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shows the interstitial once the loading dialog has been visible for a second
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                  InterstitialLoader interstitialLoader = InterstitialLoader.INSTANCE;
                  // The screen is registered as the ad callback before showAd is called.
                  interstitialLoader.setCallback(teutorialScreen);
                  interstitialLoader.showAd(teutorialScreen);
                  loadingDialog.dismiss();
                }
              };
            teutorialScreen.handler.postDelayed(runnable, 1000L);
            // On the ad path, neither MainActivity is started nor finish() called here, unlike the
            // no-ad path below.
            return;
          }
          // With no ready ad, MainActivity starts directly and the tutorial then finishes.
          teutorialScreen.startActivity(new Intent(teutorialScreen, MainActivity.class));
        }
        teutorialScreen.finish();
        return;
      }
      case 2: {
        MainActivity mainActivity = (MainActivity)this.owner;
        mainActivity.showSiteDialog("Threads");
        return;
      }
      case 1: {
        Dialog sortDialog = (Dialog)this.owner;
        sortDialog.dismiss();
        return;
      }
      case 0:
        break;
    } 
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    // getActivity() returns null when the fragment is detached, which would make this call throw.
    downloadsFragment.getActivity().onBackPressed();
  }
}
