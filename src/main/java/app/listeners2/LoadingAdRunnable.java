package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Shows the loaded interstitial; AdDismissCallback2 handles the dialogs once it is closed.
 */
public final class LoadingAdRunnable implements Runnable {
    public final MainActivity activity;
    public final Dialog loadingDialog;
    public final Dialog resultDialog;

    /**
     * The second argument is the loading dialog shown before the ad, the third the settings dialog
     * it was opened from.
     */
    public LoadingAdRunnable(MainActivity activity2, Dialog adLoadingDialog, Dialog settingsDialog) {
        this.activity = activity2;
        this.loadingDialog = adLoadingDialog;
        this.resultDialog = settingsDialog;
    }

    @Override
    public final void run() {
        MainActivity activity2 = activity;
        Dialog loadingDialog2 = loadingDialog;
        Dialog resultDialog2 = resultDialog;
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new AdDismissCallback2(activity2, loadingDialog2, resultDialog2).onAdDismissedFullScreenContent();
            return;
        }
        androidx.emoji2.text.f_2.a(InterstitialLoader.interstitialAd, activity2, loadingDialog2, R.id.loadingtext, View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(activity2, loadingDialog2, resultDialog2));
    }
}
