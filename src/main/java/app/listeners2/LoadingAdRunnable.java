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
     * The parameter names are swapped against the fields: dlgResult goes into loadingDialog and
     * dlgLoading into resultDialog.
     */
    public LoadingAdRunnable(MainActivity activity2, Dialog dlgResult, Dialog dlgLoading) {
        this.activity = activity2;
        this.loadingDialog = dlgResult;
        this.resultDialog = dlgLoading;
    }

    @Override
    public final void run() {
        MainActivity activity2 = activity;
        Dialog loadingDialog2 = loadingDialog;
        Dialog resultDialog2 = resultDialog;
        java.util.Objects.requireNonNull(activity2);
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new AdDismissCallback2(activity2, loadingDialog2, resultDialog2).onAdDismissedFullScreenContent();
            return;
        }
        androidx.emoji2.text.f_2.a(InterstitialLoader.interstitialAd, activity2, loadingDialog2, R.id.loadingtext, View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(activity2, loadingDialog2, resultDialog2));
    }
}
