/*
 * Handles two clicks, chosen by caseId: case 0 opens the downloads and home view in MainActivity,
 * and any other value plays a video from a FolderVideoFragment list. Both cases share the static
 * AdState.clickCount. When the count is a multiple of 3 and an interstitial is loaded, a
 * non-cancelable loading dialog is shown and a runnable posted one second later shows the ad. In
 * every other case the counter is incremented and the action runs at once. On even counts that are
 * not multiples of 3, a new interstitial load is started first, so an ad can be ready for the next
 * third click.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import tasks.DownloadsDelayRunnable;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;

import app.ads.InterstitialLoader;
import app.favourite.FolderVideoFragment;
import app.favourite.ShowAdRunnable;
import com.google.gson.Gson;
import app.config.AdState;

import java.util.Objects;

public final class PlayVideoClickListener implements View.OnClickListener {
    /**
     * Case 0 expects target to be a MainActivity and extra a Dialog. Any other case expects a
     * VideoViewHolder and an InterstitialLoader. A pair that does not match the caseId throws
     * ClassCastException in onClick.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object extra;
    
    public PlayVideoClickListener(final Object target, final Object extra, final int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (caseId) {
            case 0:
            {
                final MainActivity mainActivity = (MainActivity)this.target;
                final Dialog dialog = (Dialog)this.extra;
                // Throws NullPointerException here if the activity is null, before any view or
                // counter is touched.
                Objects.requireNonNull(mainActivity);
                // Unlike ActionClickListener2, this does not set AdState.skipNextAd.
                final int clickCount = AdState.clickCount;
                // Every third click shows the interstitial first, if one is loaded
                if (clickCount % 3 == 0) {
                    // A multiple of 3 with no loaded ad does not wait; it falls through to the
                    // plain action below.
                    if (InterstitialLoader.interstitialAd != null) {
                        final Dialog dialog2 = new Dialog(mainActivity);
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog2.setContentView(R.layout.loading_ad);
                        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog2.show();
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The one second delay lets the loading dialog show before the ad.
                        mainActivity.mainHandler.postDelayed(new DelayedLoadRunnable(mainActivity, dialog2, dialog), 1000L);
                    }
                    else {
                        // The counter still advances when no ad is loaded. For example, count 3
                        // becomes 4, and the next ad check comes at 6.
                        ++AdState.clickCount;
                        // loadingLayout is made visible before the dialog is dismissed and both
                        // content views are switched in. The posted runnable then runs 500 ms
                        // later.
                        mainActivity.loadingLayout.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        mainActivity.showDownloads();
                        mainActivity.showHomeContent();
                        mainActivity.mainHandler.postDelayed(new DownloadsDelayRunnable(mainActivity, 2), 500L);
                    }
                }
                else {
                    // Even counts that are not multiples of 3 start a preload: 2, 4, 8 and 10.
                    // This gives one load before each of the ad checks at 3, 6 and 9.
                    if (clickCount % 2 == 0) {
                        mainActivity.adManager.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    // Incremented on every non-ad click. Only an ad callback sets the counter
                    // back.
                    ++AdState.clickCount;
                    mainActivity.loadingLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    mainActivity.showDownloads();
                    mainActivity.showHomeContent();
                    mainActivity.mainHandler.postDelayed(new DownloadsDelayRunnable(mainActivity, 4), 500L);
                }
                break;
            }
            default:
            {
                // The default case works on a video row, with the interstitial loader passed in as
                // extra.
                final FolderVideoFragment.VideoAdapter.VideoViewHolder videoViewHolder = (FolderVideoFragment.VideoAdapter.VideoViewHolder)this.target;
                final InterstitialLoader interstitialLoader = (InterstitialLoader)this.extra;
                Objects.requireNonNull(videoViewHolder);
                final int clickCount2 = AdState.clickCount;
                if (clickCount2 % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        // The dialog takes the fragment's activity as its context, because this
                        // case has no MainActivity to use.
                        final Dialog dialog3 = new Dialog(videoViewHolder.adapter.fragment.activity);
                        dialog3.setCancelable(false);
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog3.setContentView(R.layout.loading_ad);
                        dialog3.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog3.show();
                        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A new Handler on the main looper posts the ad runnable. The counter is
                        // not incremented on this path.
                        new Handler(Looper.getMainLooper()).postDelayed(new ShowAdRunnable(videoViewHolder, dialog3), 1000L);
                    }
                    else {
                        ++AdState.clickCount;
                        final Gson jsonSerializer = new Gson();
                        final Intent intent = new Intent(videoViewHolder.adapter.fragment.context, PlayVideo.class);
                        // Sends the fragment's whole video list as JSON under "jsondata" and the
                        // tapped row's index under "pos".
                        intent.putExtra("jsondata", jsonSerializer.toJson(videoViewHolder.adapter.fragment.videos));
                        intent.putExtra("pos", videoViewHolder.getPosition());
                        videoViewHolder.adapter.fragment.startActivity(intent);
                    }
                }
                else {
                    // The preload goes through the InterstitialLoader passed as extra, not through
                    // an activity ad manager.
                    if (clickCount2 % 2 == 0) {
                        interstitialLoader.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    // A dismissed ad resets it through its own callback.
                    ++AdState.clickCount;
                    final Gson jsonSerializer2 = new Gson();
                    final Intent intent2 = new Intent(videoViewHolder.adapter.fragment.context, PlayVideo.class);
                    intent2.putExtra("jsondata", jsonSerializer2.toJson(videoViewHolder.adapter.fragment.videos));
                    intent2.putExtra("pos", videoViewHolder.getPosition());
                    videoViewHolder.adapter.fragment.startActivity(intent2);
                }
                break;
            }
        }
    }
}
