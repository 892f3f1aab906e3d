package listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.DialogDismissAdCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Shows the loaded interstitial over the loading dialog before the exit sheet; DialogDismissAdCallback closes the
 * loading dialog and shows the exit sheet when the ad closes.
 */
public final class ExitAdRunnable implements Runnable {
    public final MainActivity activity;
    public final Dialog dialog;
    public final Dialog exitDialog;

    public ExitAdRunnable(MainActivity activity, Dialog dialog, Dialog exitDialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.exitDialog = exitDialog;
    }

    @Override
    public final void run() {
        // The flag is raised before show, so it is already set while the ad is on screen.
        AdState.adShowing = true;
        // The callback must be attached before show, or the ad's close would not bring up the exit
        // sheet.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new DialogDismissAdCallback(activity, dialog, exitDialog));
        InterstitialLoader.interstitialAd.show(activity);
        // The loading text is hidden only after show, so it stays visible until the ad covers it.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
    }
}
