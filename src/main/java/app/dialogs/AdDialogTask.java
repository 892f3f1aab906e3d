package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.VideoTabAdCallback;

/**
 * Settings menu, video entry: closes the menu and selects the video tab as the no-ad path does, then shows the
 * loaded interstitial over the loading dialog; VideoTabAdCallback closes the loading dialog and shows the video
 * fragment when the ad closes.
 */
public final class AdDialogTask implements Runnable {
    public final MainActivity activity;
    public final Dialog loadingDialog;
    public final Dialog dialog;
    public final int kind;

    public AdDialogTask(MainActivity activity, Dialog loadingDialog, Dialog dialog, int kind) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The order is: the menu closes, the video tab is selected and shown, then the ad appears
        // over it. The tab is therefore already in place when the ad closes.
        dialog.dismiss();
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
        MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new VideoTabAdCallback(activity, loadingDialog));
        InterstitialLoader.interstitialAd.show(activity);
        // Only the text is hidden. loadingDialog stays open until VideoTabAdCallback closes it.
        loadingDialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
    }
}
