/*
 * Click handler that switches MainActivity to the video tab from a dialog, showing an interstitial
 * on some taps. It sets the shared skip flag, then branches on AdState.clickCount. If the count is
 * a multiple of three and an ad is loaded, a loading dialog goes up and AdDialogTask with kind 1
 * runs after one second. Otherwise the dialog closes, the bottom bar selects Video, and
 * DelayedPageAdvance places the video fragment 260 ms later.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.util.Dialogs;
import app.dialogs.AdDialogTask;

public final class VideoTabAdGate implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public VideoTabAdGate(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        AdState.skipNextAd = true;
        int clickCount = AdState.clickCount;
        // Every third tap shows the loaded interstitial before switching to the video tab.
        if (clickCount % 3 == 0) {
            if (InterstitialLoader.interstitialAd != null) {
                Dialog loadingDialog = Dialogs.create(activity, false);
                Dialogs.show(loadingDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.loading_ad, android.R.color.white)
                        .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Both dialogs go to AdDialogTask, which receives them still open; on this path
                // the counter is left unchanged here.
                activity.mainHandler.postDelayed(new AdDialogTask(activity, loadingDialog, dialog, 1), 1000L);
            } else {
                AdState.clickCount++;
                dialog.dismiss();
                // With no ad ready, tabs switch straight away.
                MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
                MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
                // The fragment swap is posted with a delay rather than done at once, so it runs
                // after the tab selection has been handled.
                activity.mainHandler.postDelayed(new DelayedPageAdvance(activity, 1), 260L);
            }
        } else {
            // For example, a count of 4 preloads an ad because 4 % 2 = 0 and 4 % 3 = 1. A count of
            // 5 does neither.
            if (clickCount % 2 == 0) {
                activity.adManager.loadInterstitial(AdState.mainInterstitialAdId);
            }
            AdState.clickCount++;
            dialog.dismiss();
            MainActivity.bottomNavigation.setSelectedItemId(R.id.Video);
            MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
            activity.mainHandler.postDelayed(new DelayedPageAdvance(activity, 1), 260L);
        }
    }
}
