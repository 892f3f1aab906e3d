package app.tasks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalvotia.hdvideoplayer.R;

import app.ads.InterstitialLoader;
import app.config.AdState;
import app.favourite.AdapterAdCallback;
import app.favourite.FolderFragment;

/**
 * Runs one second after a folder tap that is due an ad: the interstitial comes up over the
 * opened folder, and AdapterAdCallback closes the loading dialog when it is dismissed. Kind 2 is
 * the only kind created.
 */
public final class DelayedAdTask implements Runnable {
    public final FolderFragment.FolderAdapter adapter;
    public final Dialog dialog;
    public final FolderFragment.FolderAdapter.FolderViewHolder holder;
    public final int kind;

    public DelayedAdTask(FolderFragment.FolderAdapter adapter, Dialog dialog, FolderFragment.FolderAdapter.FolderViewHolder holder, int kind) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FolderFragment fragment = adapter.getFolderFragment();
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(fragment.requireActivity());
        // The loading text goes once the ad is up; the dialog stays until AdapterAdCallback closes
        // it.
        dialog.findViewById(R.id.loadingtext).setVisibility(View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdapterAdCallback(adapter, dialog));

        // The folder opens as on a tap without an ad.
        String folderName = adapter.displayedFolders.get(holder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putString("foldername", folderName);
        // The folder's videos travel as JSON, looked up by the same name as the row.
        bundle.putString("jsondata", new Gson().toJson(fragment.videosByFolder.get(folderName)));
        // The arguments are set before openFolder so the folder fragment finds its name and
        // videos.
        fragment.folderVideoFragment.setArguments(bundle);
        adapter.openFolder();
    }
}
