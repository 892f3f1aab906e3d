package app.favourite;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.json.DisplayHelper;
import app.listeners2.ListItemRunnable;

import com.jalvotia.hdvideoplayer.R;

/**
 * Shows an interstitial on every third click (preloading one on even counts),
 * otherwise closes the sort dialog directly.
 */
public final class AdClick implements View.OnClickListener {
    public final FolderVideoFragment owner;
    public final InterstitialLoader adManager;

    public AdClick(FolderVideoFragment owner, InterstitialLoader adManager) {
        this.owner = owner;
        this.adManager = adManager;
    }

    @Override
    public final void onClick(View v) {
        int clicks;
        // Multiples of three show an ad, for example 0, 3 or 6; SortAdCallback resets the count
        // to 1 when the ad closes.
        if ((clicks = AdState.clickCount) % 3 == 0) {
            // With no ad loaded, the click is counted and the dialog is dismissed.
            if (InterstitialLoader.interstitialAd != null) {
                Dialog loadingDialog = new Dialog(owner.activity);
                DisplayHelper.setupDialogWindow(loadingDialog, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.loading_ad).setBackgroundDrawableResource(android.R.color.white);

                loadingDialog.show();
                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                (new Handler(Looper.getMainLooper())).postDelayed(new ListItemRunnable(owner, loadingDialog, 1), 1000L);
                return;
            }
            AdState.clickCount++;
        } else {
            // Even counts that are not multiples of three, such as 2 or 4, preload an ad so one
            // may be ready at the next multiple of three.
            if (clicks % 2 == 0) {
                adManager.loadInterstitial(AdState.mainInterstitialAdId);
            }

            AdState.clickCount++;
        }

        owner.dismissSortDialog();
    }
}
