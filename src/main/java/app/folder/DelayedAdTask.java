package app.folder;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.FolderActivity;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.listeners2.AdDismissCallback;

/**
 * Runs one second after the folder dialog's Done when an ad is due: the interstitial comes up, and
 * AdDismissCallback closes both dialogs and goes on when it is dismissed. Kind 1 is the only kind
 * created.
 */
public final class DelayedAdTask implements Runnable {
    public final FolderActivity activity;
    public final Dialog loadingDialog;
    public final Dialog folderDialog;
    public final int kind;

    public DelayedAdTask(FolderActivity activity, Dialog loadingDialog, Dialog folderDialog, int kind) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.folderDialog = folderDialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Set before show(), so the flag is already true while the ad opens.
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(activity);
        loadingDialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        // The callback is attached after show(). Until AdDismissCallback runs, both dialogs stay
        // open with the loading text hidden.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(activity, loadingDialog, folderDialog));
    }
}
