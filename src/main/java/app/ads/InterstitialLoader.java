package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.config.AdState;
import com.jalvotia.hdvideoplayer.activities.AdDismissCallbackAlt;
import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial ad and keeps it in a static field that is shared by every instance.
 */
public class InterstitialLoader {
    public Context context;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    public static InterstitialAd interstitialAd;

    /** The loader the tutorial uses to show the cached interstitial; it loads nothing itself. */
    public static final InterstitialLoader INSTANCE = new InterstitialLoader(null);

    /** Once the cached interstitial is closed, the tutorial goes on to MainActivity. */
    public void setCallback(TeutorialScreen screen) {
        interstitialAd.setFullScreenContentCallback(new AdDismissCallbackAlt(screen, null));
    }

    public void showAd(Activity activity) {
        interstitialAd.show(activity);
    }

    /**
     * Loads the main banner into adView (already placed in container), as wide as the container;
     * the Favourites tab calls it once the container is laid out.
     */
    public void loadAdaptiveBanner(AdView adView, FrameLayout container, int containerId) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (container.getWidth() / density);
        adView.setAdUnitId(AdState.mainBannerAdId);
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(width, 250));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial(String idInter) {

        // When ads are disabled, no request is made and any interstitial already held is left as
        // it is.
        if (AdState.isPremium) {
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, idInter, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d("chkInt", "onAdLoaded: ");
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("chkInt", loadAdError.getMessage());

                // A failed load clears the cached ad, so callers see null rather than an older ad.
                interstitialAd = null;
            }
        });
    }
}
