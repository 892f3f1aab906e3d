/*
 * Gates MainActivity's language dialog behind an interstitial ad, using the shared click counter
 * in AdState. When the count is divisible by 3 and an ad is loaded, it marks the ad as showing,
 * shows a loading dialog and hands off to LoadingAdRunnable after one second. Otherwise it
 * advances the counter, closes the current dialog and opens the language dialog, requesting an ad
 * load first on even counts.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.util.Dialogs;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.ui.LanguageDialog;

public final class InterstitialClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public InterstitialClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A count divisible by 3 is the ad slot; the dismiss callback resets the counter, and
        // with no ad loaded it advances here.
        if (AdState.clickCount % 3 == 0) {
            if (InterstitialLoader.interstitialAd != null) {
                AdState.adShowing = true;

                Dialog loadingDialog = Dialogs.create(activity,false);
                Dialogs.show(loadingDialog,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,R.layout.loading_ad, android.R.color.white).setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);

                // The one-second delay keeps the loading dialog on screen before LoadingAdRunnable
                // receives both dialogs.
                activity.mainHandler.postDelayed(new LoadingAdRunnable(activity, loadingDialog, dialog), 1000);
            } else {
                AdState.clickCount++;
                dialog.dismiss();

                LanguageDialog languageDialog = new LanguageDialog(activity, activity);
                languageDialog.showLanguageDialog();
            }
        } else {

            // Example: count 1 is odd, so no load and the count becomes 2; the next click, at 2,
            // is even, requests an ad and makes the count 3; the click after that hits the ad
            // slot.
            if (AdState.clickCount % 2 == 0) {
                activity.adManager.loadInterstitial(AdState.mainInterstitialAdId);
            }

            AdState.clickCount++;
            dialog.dismiss();
            LanguageDialog languageDialog = new LanguageDialog(activity, activity);
            languageDialog.showLanguageDialog();
        }
    }
}
