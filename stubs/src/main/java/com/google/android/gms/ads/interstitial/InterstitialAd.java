// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial.InterstitialAd):
// a load succeeds on the main looper; show() posts "shown" and then "dismissed", never synchronously.
// Only a test's own call (setNoFillForTests) makes loads fail with "no fill", as the real SDK does when
// it has no ad to serve, and only setShowFailsForTests makes show() report a failure to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    /**
     * Static, so one setting applies to every later load and show until set back.
     */
    private static boolean noFill;
    private static boolean showFails;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                    return;
                }
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showFails) {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad failed to show.", "com.google.android.gms.ads"));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onAdDismissedFullScreenContent();
                        }
                    }
                });
            }
        });
    }

    // ---- Test-only call: nothing in the app calls it ----

    // While set, every load fails with "no fill" (error code 3) instead of loading an ad.
    public static void setNoFillForTests(boolean value) {
        noFill = value;
    }

    // While set, show() reports onAdFailedToShowFullScreenContent instead of showing the ad.
    public static void setShowFailsForTests(boolean value) {
        showFails = value;
    }
}
