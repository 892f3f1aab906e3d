/*
 * Runnable with two jobs chosen by kind. Kind 0 takes an AllVideos screen and a RecyclerView
 * holder, inserts the video at the holder's position into the database, then queues a
 * VideoListLoader on the disk executor. Any other kind takes a FolderVideoFragment and a Dialog,
 * shows the loaded interstitial, hides the dialog's loading text and attaches a SortAdCallback.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.VideoListLoader;
import app.config.AdState;
import app.ads.InterstitialLoader;
import app.database.AppExecutors;
import app.favourite.FolderVideoFragment;
import app.favourite.SortAdCallback;
import model.VideoItem;
import ui.adapter.VideoAdapter;

import java.util.List;
import java.util.Objects;

public final class ListItemRunnable implements Runnable {
    /**
     * Selects the branch and fixes the types that holder and extra must have; a mismatch fails
     * with a ClassCastException.
     */
    public final int kind;
    public final Object holder;
    public final Object extra;
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AllVideos allVideos = (AllVideos) this.holder;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.extra;
                Objects.requireNonNull(allVideos);

                // The position indexes the static VideoAdapter.videoList, so the adapter must
                // still be showing that list. A holder no longer bound gives NO_POSITION (-1), and
                // get then throws.
                int adapterPosition = viewHolder.getAdapterPosition();
                List<VideoItem> items = VideoAdapter.videoList;

                allVideos.database
                        .videoDao()
                        .insert(items.get(adapterPosition));

                AllVideos allVideos2 = allVideos;
                Objects.requireNonNull(allVideos2);

                // The list reload is queued on the shared disk executor only after the insert call
                // has returned.
                AppExecutors.getInstance()
                        .diskIO
                        .execute(new VideoListLoader(allVideos2));

                break;
            }
            default: {
                FolderVideoFragment fragment = (FolderVideoFragment) this.holder;
                Dialog dialog = (Dialog) this.extra;

                Objects.requireNonNull(fragment);
                // The flag is raised before show, so code reading AdState.adShowing treats the ad
                // as on screen from this point.
                AdState.adShowing = true;

                InterstitialLoader.interstitialAd
                        .show(fragment.requireActivity());

                dialog.findViewById(R.id.loadingtext)
                        .setVisibility(View.GONE);

                // The callback is attached after show; SortAdCallback receives both the fragment
                // and the loading dialog.
                InterstitialLoader.interstitialAd
                        .setFullScreenContentCallback(new SortAdCallback(fragment, dialog));

                break;
            }
        }
    }

        public ListItemRunnable(Object holder, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
    }
}
