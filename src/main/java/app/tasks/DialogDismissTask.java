package app.tasks;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.favourite.AdDismissCallback;
import app.favourite.VideoFragment;

/**
 * Runs one second after the Videos tab's sort dialog Done, while the loading dialog shows: the
 * interstitial comes up, and AdDismissCallback closes the dialogs and sorts when it is dismissed.
 * Kind 2 is the only kind created.
 */
public final class DialogDismissTask implements Runnable {
    public final VideoFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogDismissTask(VideoFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(fragment.activity);
        // Only the text goes; the loading dialog stays behind the ad until the callback closes it.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        // The fragment and dialog go to the callback so it can close the dialogs and sort.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(fragment, dialog));
    }
}
