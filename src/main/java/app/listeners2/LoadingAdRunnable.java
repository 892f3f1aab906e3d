package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.ads.LoadingDialogAd;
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
    public LoadingAdRunnable(MainActivity hostActivity, Dialog adLoadingDialog, Dialog settingsDialog) {
        this.activity = hostActivity;
        this.loadingDialog = adLoadingDialog;
        this.resultDialog = settingsDialog;
    }

    @Override
    public final void run() {
        MainActivity hostActivity = activity;
        Dialog shownLoadingDialog = loadingDialog;
        Dialog shownSettingsDialog = resultDialog;
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new AdDismissCallback2(hostActivity, shownLoadingDialog, shownSettingsDialog).onAdDismissedFullScreenContent();
            return;
        }
        LoadingDialogAd.showInterstitial(InterstitialLoader.interstitialAd, hostActivity, shownLoadingDialog, R.id.loadingtext, View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(hostActivity, shownLoadingDialog, shownSettingsDialog));
    }
}
