/*
 * Logs banner ad load results; when a banner fails to load, it also hides the fragment's
 * downloadingLayout, the same layout premium users get hidden.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Слушатель событий загрузки рекламы
 */
public class AdLoadListener extends AdListener {
    public final DownloadQueueFragment fragment;

    public AdLoadListener(DownloadQueueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdStatus", "Ad loaded successfully");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdStatus", "Ad failed to load: " + error.getMessage());
        // Needs the fragment's view to exist, because downloadingLayout is only set in
        // onCreateView.
        fragment.downloadingLayout.setVisibility(View.GONE);
    }
}
