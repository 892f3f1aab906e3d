package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import config.AdState;
import h7.InterstitialAd;
import h7.InterstitialAdLoadCallback;

/**
 * Loads one interstitial ad and keeps it in a static field that is shared by every instance.
 */
public class InterstitialLoader {
    public Context context;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    public static InterstitialAd interstitialAd;

    public void loadInterstitial(String idInter) {

        // When ads are disabled, no request is made and any interstitial already held is left as
        // it is.
        if (AdState.adsDisabled) {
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
                Log.i("chkInt", loadAdError.b);

                // A failed load clears the cached ad, so callers see null rather than an older ad.
                interstitialAd = null;
            }
        });
    }
}
