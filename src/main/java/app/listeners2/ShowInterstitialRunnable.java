package app.listeners2;

import android.app.Dialog;
import android.util.Log;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.VideoTabAdCallback;

import app.ads.InterstitialLoader;
import app.config.AdState;

import java.util.Objects;

/**
 * Shows the loaded interstitial over the loading dialog and attaches the video tab callback.
 */
public final class ShowInterstitialRunnable implements Runnable {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ Dialog dialog;
    
    @Override
    public final void run() {
        final MainActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        final BottomNavigationView bottomNavigationView = MainActivity.bottomNavigation;
        Objects.requireNonNull(activity);
        // Set before show so other code sees an ad in progress immediately.
        AdState.adShowing = true;
        // interstitialAd must still be non-null when this runs; it was checked only when the task
        // was posted.
        InterstitialLoader.interstitialAd.show(activity);
        Log.d("inter_chk", "bottom: video");
        dialog.findViewById(R.id.loadingtext).setVisibility(8);
        // The callback is attached after show, using the same reference before the shown callback
        // clears it.
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new VideoTabAdCallback(activity, dialog));
    }
    
    public ShowInterstitialRunnable(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
