package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Reveals the select button once the banner has finished loading, whether or not the load
 * succeeded.
 */
public class BannerAdListener extends AdListener {
    public final LanguageDialog host;

    public BannerAdListener(LanguageDialog languageDialog) {
        this.host = languageDialog;
    }

    // Called when an ad is successfully loaded
    @Override
    public void onAdLoaded() {
        Log.d("AdMob", "✅ Banner Ad loaded successfully");

        // Show the select button and hide the progress bar after one second.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                host.selectImage.setVisibility(View.VISIBLE);
                host.progressBar.setVisibility(View.GONE);
                host.selectImage.setClickable(true);
            }
        }, 1000);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Called when an ad fails to load

        // Show the select button and hide the progress bar after one second.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // This repeats the success path, so both outcomes leave the view in the same
                // state.
                host.selectImage.setVisibility(View.VISIBLE);
                host.progressBar.setVisibility(View.GONE);
                host.selectImage.setClickable(true);
            }
        }, 1000);
    }

    @Override
    public void onAdOpened() {
        // Called when an ad opens an overlay
        Log.d("AdMob", "Banner Ad opened");
    }

    @Override
    public void onAdClosed() {
        // Called when the ad is closed by the user
        Log.d("AdMob", "Banner Ad closed");
    }
}
