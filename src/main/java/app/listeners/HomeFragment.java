package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;

import app.downloads.DownloadsHost;

/**
 * The Downloads screen as host of the in-progress list: keeps the list's progress moving while
 * the DownloadManager runs and updates it when the queue changes.
 */
public abstract class HomeFragment extends Fragment implements DownloadQueueFragment.ResumableHost, DownloadsHost {
    /** The completed list's delete-all button, shown while there are completed downloads. */
    public static View fab;

    public DownloadQueueFragment sheet;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());

    /** Redraws the in-progress rows (progress is read from the files) each second while the service runs. */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Drops a pending tick first, so calling run() directly, as onDownloadsChanged does,
            // never leaves two loops ticking at once.
            progressHandler.removeCallbacks(this);
            if (sheet != null && sheet.recyclerView != null) {
                sheet.getDownloadsAdapter().notifyDataSetChanged();
            }
            // The loop goes on only while a DownloadManager exists and the fragment is attached;
            // once it stops, the next onDownloadsChanged starts it again.
            if (DownloadManager.getInstance() != null && isAdded()) {
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    /** The completed list changed (for example all were deleted). */
    public void refresh() {
        onDownloadsChanged();
    }

    /** The queue changed: rows, the empty state and the start/pause button follow it. */
    public void onDownloadsChanged() {
        if (sheet == null || sheet.recyclerView == null) {
            return;
        }
        sheet.getDownloadsAdapter().notifyDataSetChanged();
        if (sheet.items.size() > 0) {
            sheet.emptyLayout.setVisibility(View.INVISIBLE);
            sheet.startPauseButton.setVisibility(View.VISIBLE);
        } else {
            sheet.emptyLayout.setVisibility(View.VISIBLE);
            sheet.downloadingLayout.setVisibility(View.GONE);
            sheet.startPauseButton.setVisibility(View.INVISIBLE);
        }
        progressUpdater.run();
    }

    @Override
    public void onDestroyView() {
        // Stops the loop before the view goes, so no late tick redraws a destroyed list.
        progressHandler.removeCallbacks(progressUpdater);
        super.onDestroyView();
    }
}
