/*
 * Opens the tapped folder's video list, and on some taps loads or shows an interstitial first,
 * driven by the shared counter AdState.clickCount. An opening tap puts the folder name and that
 * folder's videos, as Gson JSON, into a Bundle, sets it as the arguments of the fragment's single
 * FolderVideoFragment and asks the adapter to open it.
 */
package app.favourite;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.json.DisplayHelper;
import com.google.gson.Gson;
import app.tasks.DelayedAdTask;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderFragment.FolderAdapter adapter;

    public final FolderFragment.FolderAdapter.FolderViewHolder holder;

    public final InterstitialLoader adManager;

    public FolderClickListener(FolderFragment.FolderAdapter adapter, FolderFragment.FolderAdapter.FolderViewHolder holder, InterstitialLoader adManager) {
        this.adapter = adapter;
        this.holder = holder;
        this.adManager = adManager;
    }

    @Override
    public final void onClick(View view) {
        FolderFragment fragment = adapter.getFolderFragment();
        // Read once so both tests below see the same value; counting from 1, taps at 1 and 2 open
        // directly (2 also starts an ad load), and 3 shows the loading dialog if an ad is ready,
        // otherwise opens and moves on to 4.
        int clickCount = AdState.clickCount;
        Bundle bundle;
        Gson serializer;
        if (clickCount % 3 == 0) {
            // Show a loading dialog before the ready interstitial
            if (InterstitialLoader.interstitialAd != null) {
                Dialog dialog = new Dialog(fragment.requireContext());
                DisplayHelper.setupDialogWindow(dialog, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.loading_ad)
                        .setBackgroundDrawableResource(android.R.color.white);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // This branch returns without opening the folder or advancing the counter; the
                // task posted for one second later gets the adapter, dialog and holder.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(adapter, dialog, holder, 2), 1000L);
                return;
            }
            // With no ad loaded the counter still advances, so a later even count loads one.
            AdState.clickCount++;
            String folderName = adapter.displayedFolders.get(holder.getAdapterPosition());
            bundle = new Bundle();
            bundle.putString("foldername", folderName);
            Log.d("foldername_", "onClick: " + folderName);
            serializer = new Gson();
        } else {
            if (clickCount % 2 == 0) {
                // Counts divisible by 3 never reach here, so loads start at 2, 4, 8, 10 and so on.
                adManager.loadInterstitial(AdState.mainInterstitialAdId);
            }
            AdState.clickCount++;
            String folderName = adapter.displayedFolders.get(holder.getAdapterPosition());
            bundle = new Bundle();
            bundle.putString("foldername", folderName);
            Log.d("foldername_", "onClick: " + folderName);
            serializer = new Gson();
        }
        // The key is looked up again from the holder's current position, so it matches the name
        // stored above while the list stays unchanged.
        bundle.putString("jsondata", serializer.toJson(fragment.videosByFolder.get(adapter.displayedFolders.get(holder.getAdapterPosition()))));
        fragment.folderVideoFragment.setArguments(bundle);
        adapter.openFolder();
    }
}
