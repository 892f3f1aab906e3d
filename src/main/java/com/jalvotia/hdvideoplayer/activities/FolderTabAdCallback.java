/*
 * Full-screen ad callback that switches MainActivity to the folder tab once an interstitial is
 * done. Dismissal resets the shared AdState flags, closes the optional dialog, swaps the home
 * layout for the toolbar and fragment container and puts folderFragment into R.id.flFragment. A
 * failed show runs the same path, so the user reaches the folder tab either way.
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

public class FolderTabAdCallback extends FullScreenContentCallback {



    public final MainActivity mainActivity;
    public final Dialog dialog;

    public FolderTabAdCallback(MainActivity mainActivity, Dialog dialog) {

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
        mainActivity.homeLayout.setVisibility(View.GONE);

        // commit() schedules the replace on the activity's fragment manager; it is not applied
        // within this call.
        FragmentTransaction transaction = mainActivity.fragmentManager.beginTransaction();

        transaction.replace(R.id.flFragment, mainActivity.folderFragment, "folder");

        transaction.commit();
        mainActivity.navigationView.setCheckedItem(R.id.nav_folder);

        // Log the ad dismissal
        Log.d("TAG", "The ad was dismissed. folder");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Log the ad show failure
        Log.d("TAG", "The ad failed to show.");
        // The dismissal path is reused here, so a failed ad still resets AdState and opens the
        // folder tab.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialLoader.interstitialAd = null;
        // Log the ad show success
        Log.d("TAG", "The ad was shown. folder");
    }
}
