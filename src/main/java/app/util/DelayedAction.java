package app.util;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.favourite.FolderAdCallback;
import app.favourite.FolderFragment;

/**
 * Runs one second after the Folders tab dialog's Done when an ad is due: the interstitial comes
 * up, and FolderAdCallback closes both dialogs and opens AllVideos or applies the layout when it
 * is dismissed. Kind 2 is the only kind created.
 */
public final class DelayedAction implements Runnable {
    public final FolderFragment fragment;
    public final Dialog loadingDialog;
    public final Dialog dialog;
    public final int kind;

    public DelayedAction(FolderFragment fragment, Dialog loadingDialog, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Set before show, so anything checking it sees the ad as up from the start.
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(fragment.requireActivity());
        // Only the "loading" text is hidden. Both dialogs stay until FolderAdCallback closes them
        // when the ad is dismissed.
        loadingDialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        // The callback is set after show, so it is attached to the ad that is now up.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new FolderAdCallback(fragment, loadingDialog, dialog));
    }
}
