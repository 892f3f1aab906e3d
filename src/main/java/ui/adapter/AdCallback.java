package ui.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import ads.AdState;
import app.ads.InterstitialLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;

import app.json.h_2;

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
        // Resets the showing flag and the click count before anything else.
        AdState.isAdShowing = false;
        AdState.clickCount = 1;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        h_2 gsonClass = new h_2();

        // The extra named jsondata carries the result of g() on the whole shared list. The extra
        // named pos carries the position from p().
        Intent intent = new Intent(adapter.dataContext, PlayVideo.class);
        intent.putExtra("jsondata", gsonClass.g(VideoAdapter.videoList));
        intent.putExtra("pos", holder.p());
        adapter.activity.startActivity(intent);
        Log.d("TAG", "The ad was dismissed.");
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the shared ad once it has been shown.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");

    }
}
