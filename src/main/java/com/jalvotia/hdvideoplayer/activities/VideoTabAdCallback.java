/*
 * Full-screen ad callback that switches MainActivity to the video tab once an interstitial closes.
 * Dismissal resets the shared AdState flags, closes the optional dialog, shows the toolbar and
 * fragment container, puts videoFragment into R.id.flFragment under the tag video, checks the
 * video drawer item and hides the home layout. A failed show only logs, so the tab does not change
 * on that path.
 */
package com.jalvotia.hdvideoplayer.activities;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ads.InterstitialLoader;
import app.config.AdState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.R;

public class VideoTabAdCallback extends FullScreenContentCallback {



    public final MainActivity mainActivity;
    public final Dialog dialog;

    public VideoTabAdCallback(MainActivity mainActivity, Dialog dialog) {

        this.mainActivity = mainActivity;
        this.dialog = dialog;

    }

    @Override
    public void onAdDismissedFullScreenContent() {

        AdState.adShowing = false;
        AdState.clickCount = 1;
        if (dialog!=null){
            dialog.dismiss();
        }
        mainActivity.toolbar.setVisibility(View.VISIBLE);
        mainActivity.fragmentContainer.setVisibility(View.VISIBLE);

        // commit() only schedules the replace, so the home layout is hidden after the commit is
        // queued, not after the fragment is shown.
        FragmentTransaction transaction = mainActivity.fragmentManager.beginTransaction();

        transaction.replace(R.id.flFragment, mainActivity.videoFragment, "video");

        transaction.commit();
        mainActivity.navigationView.setCheckedItem(R.id.nav_video);
        mainActivity.homeLayout.setVisibility(View.GONE);

        // Log the ad dismissal
        Log.d("TAG", "The ad was dismissed. videp");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Log the ad show failure
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialLoader.interstitialAd = null;
        // Log the ad show success
        Log.d("TAG", "The ad was shown. vid");
    }
}
