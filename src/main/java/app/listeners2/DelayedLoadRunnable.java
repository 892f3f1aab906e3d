/*
 * Delayed task for the main activity that shows a loaded interstitial, or runs the after-ad step
 * at once when none is loaded. Both paths use a MainAdCallback built from the same activity and
 * two dialogs. The follow-up is therefore the same whether the ad was shown and dismissed or never
 * shown.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.ads.LoadingDialogAd;
import app.config.AdState;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class DelayedLoadRunnable implements Runnable {
    public final MainActivity activity;
    public final Dialog loadingDialog;
    public final Dialog resultDialog;

    public DelayedLoadRunnable(MainActivity activity2, Dialog dialog2, Dialog dialog3) {
        this.activity = activity2;
        this.loadingDialog = dialog2;
        this.resultDialog = dialog3;
    }

    @Override
    public final void run() {
        MainActivity activity2 = activity;
        Dialog dialog = loadingDialog;
        Dialog dialog2 = resultDialog;
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new MainAdCallback(activity2, dialog, dialog2).onAdDismissedFullScreenContent();
            return;
        }
        // Set before the ad is shown, so AdState reports an ad on screen for its whole display.
        AdState.adShowing = true;
        LoadingDialogAd.showInterstitial(InterstitialLoader.interstitialAd, activity2, dialog, R.id.loadingtext, View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new MainAdCallback(activity2, dialog, dialog2));
    }
}
