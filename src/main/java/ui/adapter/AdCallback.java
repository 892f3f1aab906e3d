/*
 * Reacts to the full-screen ad shown for a tapped video row. When the ad is dismissed or fails to
 * show, it clears the ad-showing flag, resets the click counter to 1, closes the loading dialog
 * and opens PlayVideo for that row. When the ad shows, it clears the stored interstitial ad.
 */
package ui.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import app.config.AdState;
import app.ads.InterstitialLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;

import com.google.gson.Gson;

public class AdCallback extends FullScreenContentCallback {
    
    public final VideoAdapter adapter;
    public final Dialog dialog;
    public final VideoAdapter.VideoViewHolder holder;

    public AdCallback(VideoAdapter adapter, Dialog dialog, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        AdState.clickCount = 1;
        // A null dialog is skipped here, while AdLoadRunnable uses the dialog without a check.
        if (dialog != null) {
            dialog.dismiss();
        }
        Gson gson = new Gson();

        // The extra named jsondata carries the whole shared list as JSON. The extra named pos
        // carries the holder's adapter position.
        Intent intent = new Intent(adapter.dataContext, PlayVideo.class);
        intent.putExtra("jsondata", gson.toJson(VideoAdapter.videoList));
        intent.putExtra("pos", holder.getAdapterPosition());
        adapter.activity.startActivity(intent);
        Log.d("TAG", "The ad was dismissed.");
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // A failure to show is handled like a dismissal, so the user still reaches the video.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // From here on InterstitialLoader holds no ad until another one is assigned to it.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");

    }
}
