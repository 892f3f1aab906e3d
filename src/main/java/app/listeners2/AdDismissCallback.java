/*
 * Full-screen ad callback for FolderActivity that, once an interstitial is dismissed or fails to
 * show, resets the shared ad state in AdState, closes both dialogs and then either opens AllVideos
 * or shows the folder content, chosen by the activity's openAllVideos flag. A failure to show goes
 * through the same dismissal path. A successful show clears the static ad held by
 * InterstitialLoader.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.FolderActivity;

import app.ads.InterstitialLoader;
import app.config.AdState;

public class AdDismissCallback extends FullScreenContentCallback {
  public final FolderActivity activity;
  public final Dialog loadingDialog;
  public final Dialog progressDialog;
  public AdDismissCallback(FolderActivity activity, Dialog loadingDialog, Dialog progressDialog) {
    super();
    this.activity = activity;
    this.loadingDialog = loadingDialog;
    this.progressDialog = progressDialog;
  }
  @Override
  public void onAdDismissedFullScreenContent() {
    AdState.adShowing = false;
    // From 1, two more increments in InterstitialClickListener reach 3, the next count divisible
    // by 3 and so the next ad slot.
    AdState.clickCount = 1;
    loadingDialog.dismiss();

    if (activity.openAllVideos) {
      // The flag is cleared before AllVideos starts, so a later dismissal falls through to
      // showContent instead.
      activity.openAllVideos = false;
      Intent intent = new Intent(activity, AllVideos.class);
      activity.startActivity(intent);
    } else {
      activity.showContent();
    }

    progressDialog.dismiss();

    Log.d("TAG", "The ad was dismissed.");
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // Called when fullscreen content failed to show.
    Log.d("TAG", "The ad failed to show.");
    // Reuses the dismissal path, so the dialogs still close and navigation still happens when no
    // ad appeared.
    onAdDismissedFullScreenContent();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    InterstitialLoader.interstitialAd = null;

    Log.d("TAG", "The ad was shown.");
  }
}
