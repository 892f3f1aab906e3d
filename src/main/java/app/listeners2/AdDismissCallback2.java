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
      public final Dialog loadingDialog;
      public final Dialog  settingsDialog;

      public AdDismissCallback2(MainActivity mainInstance, Dialog loadingDialog, Dialog settingsDialog) {
        this.mainInstance = mainInstance;
        this.loadingDialog = loadingDialog;
        this.settingsDialog = settingsDialog;
    }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Clearing adShowing and setting clickCount to 1 restarts the click count used to pace
            // later interstitials.
            AdState.adShowing = false;
            AdState.clickCount = 1;

            // loadingDialog may be null, but settingsDialog is dismissed with no check, so it
            // must always be given.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            settingsDialog.dismiss();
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
