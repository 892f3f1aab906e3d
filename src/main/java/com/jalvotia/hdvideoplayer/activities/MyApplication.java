/*
 * Application class that, on startup, publishes itself in the static instance field, prepares an
 * Intent aimed at the DownloadManager class and constructs an AppOpenManager with this
 * application. instance stays null until onCreate has run.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Application;
import android.content.Intent;

import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.ads.AppOpenManager;

public class MyApplication extends Application {

    public static MyApplication instance;
    public MainActivity.CompletionCallback mainHelper;
    public Intent downloadIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        this.downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);
        new AppOpenManager(this);

    }
}
