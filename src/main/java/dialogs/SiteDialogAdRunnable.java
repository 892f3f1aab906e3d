package dialogs;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.DialogShowAdCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Shows the loaded interstitial over the loading dialog before the site dialog; DialogShowAdCallback closes the
 * loading dialog and shows the site dialog when the ad closes.
 */
public final class SiteDialogAdRunnable implements Runnable {
    public final MainActivity activity;
    public final Dialog dialog;
    public final Dialog siteDialog;
    public final int kind;

    public SiteDialogAdRunnable(MainActivity activity, Dialog dialog, Dialog siteDialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.siteDialog = siteDialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The flag is raised before show, so it is already set while the ad is on screen.
        AdState.adShowing = true;
        // The callback has to be attached before show, or the ad's close would not reopen the site
        // dialog.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new DialogShowAdCallback(activity, dialog, siteDialog));
        InterstitialLoader.interstitialAd.show(activity);
        // The loading text is hidden only after show is called, so it stays visible until the ad
        // covers it.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
    }
}
