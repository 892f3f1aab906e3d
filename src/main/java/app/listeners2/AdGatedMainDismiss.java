/*
 * Click handler that closes a dialog and opens the downloads view in MainActivity, showing an
 * interstitial on some taps. The shared AdState.clickCount decides the path: on a multiple of
 * three with an ad loaded, a loading dialog goes up and DelayedLoadRunnable takes over after one
 * second. Otherwise the counter advances, the view switches right away, and DownloadsDelayRunnable
 * runs after half a second.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.util.Dialogs;
import tasks.DownloadsDelayRunnable;

public final class AdGatedMainDismiss implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public AdGatedMainDismiss(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The counter is read once, so both tests below use the same value even though the
        // branches increment the shared field.
        int clickCount = AdState.clickCount;
        Handler handler;
        Runnable runnable;
        // Every third tap shows the loaded interstitial behind a short loading dialog.
        if (clickCount % 3 == 0) {
            // With no ad loaded, the third tap falls through to the plain path and advances the
            // counter.
            if (InterstitialLoader.interstitialAd != null) {
                // On this path the method neither dismisses the caller's dialog nor touches the
                // counter. It hands both dialogs to DelayedLoadRunnable instead.
                Dialog loadingDialog = Dialogs.create(activity, false);
                Dialogs.show(loadingDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.loading_ad, android.R.color.white)
                        .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.mainHandler.postDelayed(new DelayedLoadRunnable(activity, loadingDialog, dialog), 1000L);
                return;
            }
            AdState.clickCount++;
            dialog.dismiss();
            activity.showDownloads();
            activity.showHomeContent();
            activity.loadingLayout.setVisibility(View.VISIBLE);
            handler = activity.mainHandler;
            runnable = new DownloadsDelayRunnable(activity, 2);
        } else {
            // Taps whose count is even but not a multiple of three preload the next interstitial.
            // For example, a count of 4 gives 4 % 3 = 1 and 4 % 2 = 0, so an ad loads and the
            // count becomes 5.
            if (clickCount % 2 == 0) {
                activity.adManager.loadInterstitial(AdState.mainInterstitialAdId);
            }
            AdState.clickCount++;
            dialog.dismiss();
            activity.showDownloads();
            activity.showHomeContent();
            activity.loadingLayout.setVisibility(View.VISIBLE);
            handler = activity.mainHandler;
            // The runnable gets 1 here and 2 on the no-ad third tap, so it can tell which path
            // posted it.
            runnable = new DownloadsDelayRunnable(activity, 1);
        }
        handler.postDelayed(runnable, 500L);
    }
}
