/*
 * Kind 0 paces interstitials on the folder tab using the shared AdState.clickCount. When the count
 * is a multiple of three and an interstitial is loaded, it shows a loading dialog and hands off to
 * FolderAdRunnable one second later. Otherwise it raises the count, closes the dialog, selects the
 * Folder tab and posts ShowFolderRunnable to swap the fragment. Even counts preload an
 * interstitial so the next multiple of three may find one ready. Other kinds pass the adapter and
 * its view holder to ExecutorTask kind 3 on the disk executor.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.database.AppExecutors;
import app.executor.ExecutorTask;
import ui.adapter.FavouriteAdapter;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.util.Objects;

/** Kind 0 opens the folder screen, showing an interstitial on every third click; any other kind runs a fetch on the disk executor. */
public final class AdGateClickListener implements View.OnClickListener {

  public final int kind;

  public final Object target;

  public final Object dialog;

  public AdGateClickListener(Object target, Object dialog, int kind) {
    this.kind = kind;
    this.target = target;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        MainActivity activity = (MainActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        Objects.requireNonNull(activity);
        AdState.skipNextAd = true;
        int adCounter = AdState.clickCount;
        if (adCounter % 3 == 0) {
          if (InterstitialLoader.interstitialAd != null) {
            Dialog loadingDialog = new Dialog(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            loadingDialog.setContentView(R.layout.loading_ad);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            loadingDialog.show();
            // The layout is set again once the dialog is shown, matching the call made before
            // show().
            loadingDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The one-second delay lets the loading dialog appear before FolderAdRunnable shows
            // the ad.
            activity.mainHandler.postDelayed(
                new FolderAdRunnable(
                    activity, loadingDialog, dialog),
                1000L);
          } else {
            // The count still rises when no ad is ready, so a count of 3 becomes 4 and the next ad
            // chance is at 6.
            AdState.clickCount++;
            Dialog currentDialog = dialog;
            currentDialog.dismiss();
            MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
            MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);

            // The fragment swap waits 260 ms, after the dialog is dismissed and the Folder tab is
            // selected.
            activity.mainHandler.postDelayed(
                new ShowFolderRunnable(activity, 0),
                260L);
          }
        } else {
          // Counter is not a multiple of 3, so proceed with the default behavior
          if (adCounter % 2 == 0) {
            // Preloading on even counts means a count of 2 requests an ad that may be ready when
            // the next click arrives at 3.
            activity.adManager.loadInterstitial(AdState.mainInterstitialAdId);
          }
          AdState.clickCount++;
          Dialog currentDialog = dialog;
          currentDialog.dismiss();
          MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
          MainActivity.bottomNavigation.setSelectedItemId(R.id.Folder);
          activity.mainHandler.postDelayed(
              new ShowFolderRunnable(activity, 0), 260L);

        }
        return;
      }
      default: {
        FavouriteAdapter callback = (FavouriteAdapter) this.target;
        FavouriteAdapter.FavouriteViewHolder fetchCallback = (FavouriteAdapter.FavouriteViewHolder) this.dialog;
        Objects.requireNonNull(callback);
        // This is the only use of dialog as a view holder: for this kind the second constructor
        // argument must be a FavouriteViewHolder.
        AppExecutors.getInstance().diskIO.execute(new ExecutorTask(callback, fetchCallback, 3));
        return;
      }
    }
  }
}
