package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.FolderTabAdCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Settings menu, folder entry: closes the menu and selects the folder tab as the no-ad path does, then shows the
 * loaded interstitial over the loading dialog; FolderTabAdCallback closes the loading dialog and shows the folder
 * fragment when the ad closes.
 */
public final class FolderAdRunnable implements Runnable {
    public final MainActivity activity;
    public final Dialog loadingDialog;
    public final Dialog dialog;

    public FolderAdRunnable(MainActivity activity, Dialog loadingDialog, Dialog dialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The menu closes and the folder tab is selected before the ad, so the tab is already in
        // place when the ad closes or is skipped.
        dialog.dismiss();
        MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
        MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new FolderTabAdCallback(activity, loadingDialog).onAdDismissedFullScreenContent();
            return;
        }
        AdState.adShowing = true;
        // The callback is set before show() so the dismissal reaches FolderTabAdCallback.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new FolderTabAdCallback(activity, loadingDialog));
        InterstitialLoader.interstitialAd.show(activity);
        // Only the text goes; the loading dialog stays behind the ad until the callback closes it.
        loadingDialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
    }
}
