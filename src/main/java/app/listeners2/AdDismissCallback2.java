package app.listeners2;

import android.app.Dialog;
import android.util.Log;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.ui.LanguageDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * After the interstitial closes, resets the ad state and opens the language dialog.
 */
public class AdDismissCallback2 extends FullScreenContentCallback {

      public final MainActivity mainInstance;
      public final Dialog lastClickedView;
      public final Dialog  loadingDialog;

      public AdDismissCallback2(MainActivity mainInstance, Dialog lastClickedView, Dialog loadingDialog) {
        this.mainInstance = mainInstance;
        this.lastClickedView = lastClickedView;
        this.loadingDialog = loadingDialog;
    }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Clearing adShowing and setting clickCount to 1 restarts the click count used to pace
            // later interstitials.
            AdState.adShowing = false;
            AdState.clickCount = 1;

            // lastClickedView may be null, but loadingDialog is dismissed with no check, so it
            // must always be given.
            if (lastClickedView != null) {
                lastClickedView.dismiss();
            }

            loadingDialog.dismiss();
            new LanguageDialog(mainInstance,mainInstance).showLanguageDialog();

            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            Log.d("TAG", "The ad failed to show.");
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Set InterstitialAd to null
            InterstitialLoader.interstitialAd = null;
            Log.d("TAG", "The ad was shown. lang sett");
        }
    }
