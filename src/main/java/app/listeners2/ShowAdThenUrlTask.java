package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Settings menu, url entry: shows the loaded interstitial over the loading dialog; HomeAdDismissCallback closes both
 * dialogs and switches to the url tab when the ad closes.
 */
public final class ShowAdThenUrlTask implements Runnable {
    public final MainActivity activity;
    public final Dialog loadingDialog;
    public final Dialog dialog;

    public ShowAdThenUrlTask(MainActivity activity, Dialog loadingDialog, Dialog dialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new HomeAdDismissCallback(activity, loadingDialog, dialog).onAdDismissedFullScreenContent();
            return;
        }
        AdState.adShowing = true;
        // The callback gets both dialogs so it can close them, and it is set before show() so the
        // dismissal reaches it.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new HomeAdDismissCallback(activity, loadingDialog, dialog));
        InterstitialLoader.interstitialAd.show(activity);
        // Only the text goes; the loading dialog stays behind the ad until the callback closes it.
        loadingDialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
    }
}
