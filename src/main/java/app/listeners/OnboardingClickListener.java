package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;

import app.ads.InterstitialLoader;

/**
 * Shared click listener; kind selects the action and owner must be the type that branch casts to.
 */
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
      // Kinds other than 0, 1 and 2 finish onboarding, and the stored flag keeps it from showing
      // again.
      default: {
        TeutorialScreen teutorialScreen = (TeutorialScreen) this.owner;
        int i = TeutorialScreen.INITIAL_PAGE;
        // Mode 0 is Context.MODE_PRIVATE; apply writes asynchronously.
        SharedPreferences.Editor editor1 = (teutorialScreen.getSharedPreferences("onboard", 0)).edit();
        editor1.putBoolean("chkonboard", true);
        editor1.apply();
        // Only the splash entry goes on to the main screen; other sources just finish back to
        // their caller.
        if (teutorialScreen.launchKey.equals("splash")) {
          // With a loaded interstitial, the return skips finish here, leaving navigation to the ad
          // callback set on the screen.
          if (InterstitialLoader.interstitialAd != null) {
            Dialog dialog1 = new Dialog(teutorialScreen);
            dialog1.setCancelable(false);
            dialog1.getWindow().setLayout(-2, -2);
            dialog1.setContentView(R.layout.loading_ad);
            dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog1.show();
            // The layout is set again after show, since window size can be reset when the dialog
            // is displayed.
            dialog1.getWindow().setLayout(-2, -2);
            // Shows the interstitial once the loading dialog has been visible for a second
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                  InterstitialLoader interstitialLoader1 = InterstitialLoader.INSTANCE;
                  interstitialLoader1.setCallback(teutorialScreen);
                  interstitialLoader1.showAd(teutorialScreen);
                  dialog1.dismiss();
                }
              };
            teutorialScreen.handler.postDelayed(runnable, 1000L);
            return;
          }
          teutorialScreen.startActivity(new Intent(teutorialScreen, MainActivity.class));
        }
        teutorialScreen.finish();
        return;
      }
      case 2: {
        MainActivity mainActivity1 = (MainActivity)this.owner;
        BottomNavigationView bottomNavigationView1 = MainActivity.bottomNavigation;
        mainActivity1.showSiteDialog("Threads");
        return;
      }
      // Kind 1 expects owner to be the Dialog itself and closes it.
      case 1: {
        Dialog dialog1 = (Dialog)this.owner;
        int i = AllVideos.UNSET;
        dialog1.dismiss();
        return;
      }
      case 0:
        break;
    } 
    // Kind 0 sends a back press to the fragment's host activity.
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    int i = DownloadsFragment.DEFAULT_INDEX;
    downloadsFragment.getActivity().onBackPressed();
  }
}
