/*
 * Handles three kinds of click, chosen by mode, with two untyped arguments that are cast in
 * onClick. Mode 0 refreshes the Favourite list and closes its dialog, and mode 1 stops downloads
 * and leaves the app's task from MainActivity. Any other mode opens PlayVideo for a tapped
 * VideoAdapter item, passing the whole static video list as JSON plus the item's position. Before
 * that, it uses the shared AdState.clickCount to decide when to load or show an interstitial ad.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.Favourite;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;

import ui.adapter.AdLoadRunnable;
import ui.adapter.VideoAdapter;
import com.google.gson.Gson;
import app.ads.InterstitialLoader;
import app.listeners.DownloadQueueFragment;
import app.config.AdState;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int mode;

    /**
     * obj and obj2 must match the mode: Favourite and Dialog for 0, MainActivity and Dialog for 1,
     * and VideoAdapter with its VideoViewHolder otherwise. A mismatch throws ClassCastException on
     * click.
     */
    public DialogActionClickListener(Object obj, Object obj2, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Favourite favourite = (Favourite) this.first;
                Dialog dialog = (Dialog) this.second;
                favourite.refreshList();
                dialog.dismiss();
                return;
            case 1:
                MainActivity activity = (MainActivity) this.first;
                Dialog dialog2 = (Dialog) this.second;
                new DownloadQueueFragment().stopDownloads();
                // These three calls close the activity and take its task off screen and out of
                // recents. The dialog is dismissed after them.
                activity.finishAndRemoveTask();
                activity.finishAffinity();
                activity.moveTaskToBack(false);
                dialog2.dismiss();
                return;
            default:
                VideoAdapter videoAdapter = (VideoAdapter) this.first;
                VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) this.second;
                // Created on every click, but it is only used in the non-ad branch below.
                InterstitialLoader interstitialLoader = new InterstitialLoader(videoAdapter.dataContext);
                Gson jsonSerializer;
                Intent intent;
                // On every third click count an interstitial is shown first if one is loaded; with
                // none loaded the count advances as on other clicks.
                if (AdState.clickCount % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        Dialog dialog3 = new Dialog(videoAdapter.activity);
                        dialog3.setCancelable(false);
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog3.setContentView(R.layout.loading_ad);
                        dialog3.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog3.show();
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // On this path the click is not counted and PlayVideo is not started here.
                        // Both are left to AdLoadRunnable, which runs on the main thread after
                        // 1000 ms while the non-cancelable loading dialog is shown.
                        new Handler(Looper.getMainLooper()).postDelayed(new AdLoadRunnable(videoAdapter, dialog3, holder), 1000);
                        return;
                    }
                    Log.d("chkadap", "onBindViewHolder: ");
                    AdState.clickCount++;
                    jsonSerializer = new Gson();
                    intent = new Intent(videoAdapter.dataContext, PlayVideo.class);
                } else {
                    Log.d("chkadap", "onBindViewHolder: ");
                    // Between ad turns, an interstitial load is requested when the count is even.
                    // Trace from 0: count 0 takes the branch above, 1 skips the load, 2 loads, 3
                    // takes the branch above, 4 loads and 5 skips.
                    if (AdState.clickCount % 2 == 0) {
                        interstitialLoader.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    AdState.clickCount++;
                    jsonSerializer = new Gson();
                    intent = new Intent(videoAdapter.dataContext, PlayVideo.class);
                }
                // The full static list is serialized on every click. pos is the holder's current
                // adapter position, which is -1 if the holder is no longer bound.
                intent.putExtra("jsondata", jsonSerializer.toJson(VideoAdapter.videoList));
                intent.putExtra("pos", holder.getAdapterPosition());
                videoAdapter.activity.startActivity(intent);
                return;
        }
    }
}
