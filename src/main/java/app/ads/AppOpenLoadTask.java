/*
 * Runnable that requests a portrait app-open ad for AdState.appOpenAdId through the manager's
 * application and loadCallback, then clears the manager's firstLoad flag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.jalvotia.hdvideoplayer.ads.AppOpenManager;

import app.config.AdState;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadTask implements Runnable {
    public final AppOpenManager appOpenManager;
    public final AdRequest request;

    public AppOpenLoadTask(AppOpenManager appOpenManager, AdRequest request) {
        this.appOpenManager = appOpenManager;
        this.request = request;
    }

    @Override
    public final void run() {
        AppOpenAd.load(appOpenManager.application, AdState.appOpenAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenManager.loadCallback);
        // AppOpenAd.load returns at once, so firstLoad turns false when the request is sent,
        // before the callback reports any result.
        appOpenManager.firstLoad = false;
        Log.d("app_open_ad_chk", "run: handler first time true");
    }
}
