/*
 * Fetches and shows full-screen app open ads while tracking which activity is on screen. The
 * constructor registers the manager for activity callbacks and process lifecycle events. The
 * activity callbacks keep currentActivity up to date. loadAd caches a loaded ad in appOpenAd and
 * stamps loadTime. isAdAvailable treats that ad as usable for four hours. Each time the process
 * comes to the foreground, onStart either shows the cached ad over the current activity or
 * requests a new one.
 */
package com.jalvotia.hdvideoplayer.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenFullScreenCallback;
import app.ads.AppOpenLoadTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MyApplication;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import java.util.Date;

import app.config.AdState;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Manages fetching and showing app open ads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Cached ad, null until onAdLoaded fires; onStart reads it and installs the full-screen
     * callback on it.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Rebuilt on every loadAd call that gets past the availability check; the immediate load path
     * passes it to AppOpenAd.load.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * Last activity started or resumed; set to null whenever any activity is destroyed, which
     * stops onStart from showing an ad.
     */
    public Activity currentActivity;
    /**
     * Selects the delayed load path in loadAd while true.
     */
    public Boolean firstLoad = true;

    /**
     * Constructor for AppOpenManager to initialize required things.
     */
    public AppOpenManager(MyApplication myApplication) {
        application = myApplication;
        // Both registrations happen here, so creating a second manager would make two observers
        // react to the same events.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Load an ad if no ad is available.
     */
    public void loadAd() {
        // Keeps an unexpired ad instead of replacing it with a new request.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    // Receives the loaded ad.
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Start of the four-hour validity window checked by isAdAvailable.
                        loadTime = (new Date()).getTime();
                    }

                    // Receives the load error.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // On the delayed path, AppOpenLoadTask runs 3000 ms later through a Handler on the calling
        // thread's looper; the other path requests immediately.
        if (firstLoad) {
            new Handler().postDelayed(new AppOpenLoadTask(this, request), 3000);
        } else {
            AppOpenAd.load(
                    application, AdState.appOpenAdId, request,
                    1, loadCallback);
            Log.d("app_open_ad_chk", "run:  first time false");
        }

    }

    /**
     * Variable to hold the time when the last ad was loaded.
     */
    public long loadTime = 0;

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // The window is 14400000 ms, which is 4 × 60 × 60 × 1000. An ad loaded at time t still
        // counts at t + 3h59m and stops counting at exactly t + 4h; a null ad never counts.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Dialog loadingDialog;
        // The dialog is built on every foreground event, even when no ad is shown; with no tracked
        // activity it falls back to the application instance.
        if (currentActivity != null) {
            loadingDialog = new Dialog(currentActivity, android.R.style.Theme_Light);
        } else {
            loadingDialog = new Dialog(MyApplication.instance, android.R.style.Theme_Light);

        }
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loadingdialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Any one of these three conditions skips showing and calls loadAd instead, which returns
        // at once if the cached ad is still valid.
        if (AdState.adShowing || !isAdAvailable() || AdState.appOpenShowing) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(this, loadingDialog);


            // Registers the callback for the full screen ad.
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);

            // With no tracked activity, or when it is the splash screen, the callback is installed
            // but nothing is shown, and the ad stays cached.
            if (!(currentActivity instanceof SplashScreenActivity) && currentActivity != null) {

                if (!AdState.adShowing) {
                    // Shows the ad over the current activity.
                    try {
                        // The loading dialog is shown before the ad, and the callback also
                        // receives it.
                        loadingDialog.show();
                        appOpenAd.show(currentActivity);
                        Log.d("appopenshow", "showAdIfAvailable: Main");
                    } catch (RuntimeException e) {
                        appOpenAd.show(currentActivity);
                    }
                    Log.d("showing_ad", "showAdIfAvailable: dd");
                }


            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, even one that is not currently on screen.
        currentActivity = null;
    }


}
