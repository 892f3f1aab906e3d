/*
 * Handles an app-open ad's full-screen events while a dialog is up. Showing the ad sets
 * AdState.appOpenShowing. Dismissal clears the manager's ad and that flag, closes the dialog and
 * loads the next ad. A failed show only closes the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.ads.AppOpenManager;

import app.config.AdState;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final Dialog dialog;
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AdState.appOpenShowing = false;
        Log.d("showing_ad", "onAdDismissedFullScreenContent: ");

        // Any multiple of three, 0 included, becomes 2; e.g. 6 becomes 2, while 4 stays 4.
        if (AdState.clickCount % 3 == 0) {
            AdState.clickCount = 2;
        }

        dialog.dismiss();

        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        dialog.dismiss();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdState.appOpenShowing = true;
    }
}
