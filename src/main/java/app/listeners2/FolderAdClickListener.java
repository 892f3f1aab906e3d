/*
 * Click handler on the folder screen that paces interstitial ads by a shared click counter. When
 * the count is a multiple of 3 and an ad is loaded, it shows a loading dialog and hands off to
 * DelayedAdTask after one second. Otherwise it advances the counter, sometimes starts loading the
 * next ad, and opens AllVideos or the folder content before dismissing the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.InterstitialLoader;
import app.util.Dialogs;
import app.folder.DelayedAdTask;
import app.config.AdState;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.FolderActivity;

public final class FolderAdClickListener implements View.OnClickListener {
    public final FolderActivity activity;
    public final Dialog dialog;
    public final InterstitialLoader adManager;

    public FolderAdClickListener(FolderActivity activity2, Dialog dialog2, InterstitialLoader interstitialLoader) {
        this.activity = activity2;
        this.dialog = dialog2;
        this.adManager = interstitialLoader;
    }

    @Override
    public final void onClick(View v) {
        FolderActivity folderActivity = activity;
        Dialog dialog2 = dialog;
        InterstitialLoader interstitialAdManager = adManager;
        int clicks = AdState.clickCount;
        // For example, counts 0, 3 and 6 take this branch. Counts 2 and 4 take the else branch and
        // start a load, while 1 and 5 only count.
        if (clicks % 3 == 0) {
            if (InterstitialLoader.interstitialAd != null) {
                Dialog dialog3 = new Dialog(folderActivity);
                dialog3.setCancelable(false);
                Dialogs.show(dialog3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.loading_ad, android.R.color.white).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // On the ad path the counter is not advanced and the dialog is not dismissed here;
                // both dialogs go to DelayedAdTask, which runs 1000 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(folderActivity, dialog3, dialog2, 1), 1000);
                return;
            }
            AdState.clickCount++;
            if (!folderActivity.openAllVideos) {
                folderActivity.showContent();
            } else {
                // The flag is cleared before starting AllVideos, so the next click shows the
                // folder content unless the flag is set again.
                folderActivity.openAllVideos = false;
                folderActivity.startActivity(new Intent(folderActivity, AllVideos.class));
            }
        } else {
            if (clicks % 2 == 0) {
                interstitialAdManager.loadInterstitial(AdState.mainInterstitialAdId);
            }
            AdState.clickCount++;
            if (!folderActivity.openAllVideos) {
                folderActivity.showContent();
            } else {
                folderActivity.openAllVideos = false;
                folderActivity.startActivity(new Intent(folderActivity, AllVideos.class));
            }
        }
        dialog2.dismiss();
    }
}
