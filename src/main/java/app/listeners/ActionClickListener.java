/*
 * Dispatches a view click by mode to one of three targets: in mode 0 a downloads fragment toggles
 * its queue, starting the download service when it isn't running and pausing it otherwise; in mode
 * 1 a favourites row opens the video player, on some clicks first showing a loading dialog before
 * an interstitial; in mode 2 and any other mode a share sheet reports a rename and closes. The
 * target is stored as Object and cast per mode, so the mode passed to the constructor must match
 * the target's type. Ad pacing reads and advances the click counter held in AdState.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.InterstitialLoader;
import app.config.AdState;
import com.google.gson.Gson;
import app.tasks.DialogAdRunnable;
import app.ui.ShareBottomSheet;
import app.ui2.ServiceChecker;
import ui.adapter.FavouriteAdapter;

import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; any value other than 0 and 1 behaves like 2.
   */
  public final int mode;
  public final Object target;

  public ActionClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:

        DownloadsFragment fragment = (DownloadsFragment) target;

            // With no active downloads nothing is started or paused, and only a notice is shown.
            if (fragment.activeDownloads.size() > 0) {
              // Whether the DownloadManager service is running decides the toggle: stopped means
              // start the queue, running means pause it.
              if (!ServiceChecker.isServiceRunning(DownloadManager.class, fragment.getActivity().getApplicationContext())) {
                DownloadsFragment.DownloadStartTask downloadTask = new DownloadsFragment.DownloadStartTask(fragment, fragment.getActivity());
                downloadTask.start(1337);
              } else {
                fragment.pauseDownloads();
                Toast.makeText(fragment.context, R.string.downloading_paused, Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(fragment.context, R.string.no_download_in_progress, Toast.LENGTH_SHORT).show();
            }

            return;
      case 1:
          FavouriteAdapter.FavouriteViewHolder callback = (FavouriteAdapter.FavouriteViewHolder)target;
           // A loader is built on every click but only used on the preload turns further down.
           InterstitialLoader interstitialLoader = new InterstitialLoader(callback.owner.context);
          // every third click shows a loaded interstitial; on other clicks every second one preloads the next
          int count = AdState.clickCount;
          // On counts divisible by three a loaded ad is shown first; with none loaded the counter
          // advances as on other clicks.
          if (count % 3 ==0){
              if (InterstitialLoader.interstitialAd != null) {
                  Dialog dialog = new Dialog(callback.owner.context);
                  dialog.setCancelable(false);
                  dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                  dialog.setContentView(R.layout.loading_ad);
                  dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                  dialog.show();
                  Window window = dialog.getWindow();
                  window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,
                          RelativeLayout.LayoutParams.WRAP_CONTENT);
                  // The runnable gets the holder, the dialog and a mode of 4, and runs one second
                  // after the dialog shows; this branch leaves the counter unchanged.
                  new Handler(Looper.getMainLooper()).postDelayed(new DialogAdRunnable(callback,dialog, 4), 1000L);


              } else {
                  AdState.clickCount++;
                  Gson gson = new Gson();
                  Intent intent = new Intent(callback.owner.context, PlayVideo.class);
                  intent.putExtra("jsondata", gson.toJson(callback.owner.videos));
                  intent.putExtra("pos", callback.getAdapterPosition());
                  callback.owner.activity.startActivity(intent);
              }

          }
          else {
              // Trace from zero with no ad shown: count 0 plays, 1 only plays, 2 preloads then
              // plays, 3 shows an ad if loaded, 4 preloads, 5 plays, 6 is the next show turn.
              if (count % 2 == 0) {
                  interstitialLoader.loadInterstitial(AdState.mainInterstitialAdId);
              }

              AdState.clickCount ++;
              Gson gson = new Gson();
              Intent intent = new Intent(callback.owner.context, PlayVideo.class);
              // The player receives the whole favourites list serialized to JSON together with
              // this row's adapter position.
              intent.putExtra("jsondata", gson.toJson(callback.owner.videos));
              intent.putExtra("pos", callback.getAdapterPosition());
              callback.owner.activity.startActivity(intent);

          }


        break;
        case 2:
        default:
          ShareBottomSheet sheet = (ShareBottomSheet) target;
          // Reports a rename with the sheet's position, items and all three adapters, then
          // dismisses the sheet.
          sheet.listener.onAction("rename", sheet.position, sheet.items, sheet.videoAdapter,
                  sheet.favouriteAdapter, sheet.folderAdapter);
          sheet.dismiss();
    }
  }
}
