/*
 * Runs one of three deferred actions picked by kind. Kind 0 reports an exclusive transaction start
 * to a Room query callback. Kind 1 finishes the head of a download queue: it resets the
 * start/pause button and refreshes the media list. If the queue has an item, it moves that item to
 * the front of the saved completed-download history and updates both fragments' lists and the ad
 * container. It then always notifies the queue fragment. Any other kind swaps the splash screen's
 * content for a loading indicator and posts a follow-up runnable two seconds later.
 */
package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

import java.util.Collections;

import app.ads.NativeAdLoader;
import app.config.AdState;
import app.listeners.DownloadsFragment;
import app.listeners.MediaListFragment;
import app.listeners.DownloadQueueFragment;
import callbacks.DelayedSplashRunnable;
import app.storage.DownloadHistory;

public final class ExclusiveTransactionTask implements Runnable {
    public final Object target;
    public final int kind;

    public ExclusiveTransactionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TransactionHolder holder = (TransactionHolder) target;
                holder.database.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                break;
            }
            case 1: {
                // The finished download is taken to be the first queue entry; the button goes back
                // to the play icon whichever branch follows.
                DownloadQueueFragment queueFragment = (DownloadQueueFragment) target;

                queueFragment.startPauseButton.setImageResource(R.drawable.ic_play);
                // update media list
                ((MediaListFragment) queueFragment.mediaListFragment).refreshMedia();
                if (queueFragment.items.size() > 0) {
                    // Name and type are read before remove(0) drops the item; they form the
                    // history entry, so name "clip" and type "mp4" give "clip.mp4".
                    String oldFileName = queueFragment.items.get(0).name;
                    String oldFileExtension = queueFragment.items.get(0).type;
                    queueFragment.items.remove(0);
                    queueFragment.refreshDownloads();
                    // update downloads task list in downloads fragment
                    DownloadsFragment downloadsFragment = (DownloadsFragment) queueFragment.downloadsFragment;
                    // Creates the history lazily, so a fragment that never built one can still
                    // record the entry.
                    if (downloadsFragment.downloadHistory == null) {
                        downloadsFragment.downloadHistory = new DownloadHistory();
                    }
                    DownloadHistory history = downloadsFragment.downloadHistory;
                    androidx.fragment.app.FragmentActivity activity = downloadsFragment.getActivity();
                    // adding the new download to the list of completed downloads
                    String completedDownload = oldFileName + "." + oldFileExtension;
                    // Inserting at index 0 keeps the newest completed download first, which
                    // matches the one-item insert at position 0 announced to the adapter below.
                    history.entries.add(0, completedDownload);
                    history.save(activity);
                    // refreshing completed downloads list after addition
                    downloadsFragment.completedDownloads = downloadsFragment.downloadHistory.entries;
                    downloadsFragment.recyclerView.getAdapter().notifyItemRangeInserted(0, 1);
                    ((MediaListFragment) downloadsFragment.mediaListFragment).reloadDownloads();
                    // show download list
                    if (downloadsFragment.completedDownloads.size() > 0) {
                        // With at least one completed download, the list action button, list and
                        // ad container are shown. A native ad is requested only for non-premium
                        // users; premium users get the container hidden again.
                        MediaListFragment.listActionButton.setVisibility(View.VISIBLE);
                        downloadsFragment.emptyView.setVisibility(View.INVISIBLE);
                        MediaListFragment.listActionButton.setEnabled(true);
                        downloadsFragment.adContainer.setVisibility(View.VISIBLE);
                        // loading native ad

                        if (!AdState.isPremium) {
                            NativeAdLoader nativeAdLoader = new NativeAdLoader(downloadsFragment.hostActivity);
                            nativeAdLoader.loadNativeAd(AdState.mainNativeAdId, downloadsFragment.nativeAdFrame, true);
                        } else {
                            downloadsFragment.adContainer.setVisibility(View.GONE);
                        }
                    } else {
                        // hide download list
                        MediaListFragment.listActionButton.setVisibility(View.GONE);
                        downloadsFragment.emptyView.setVisibility(View.VISIBLE);
                        MediaListFragment.listActionButton.setEnabled(false);
                        downloadsFragment.adContainer.setVisibility(View.GONE);
                    }
                    // Tells the queue adapter about the removal at position 0, matching the
                    // remove(0) above.
                    queueFragment.getDownloadsAdapter().notifyItemRemoved(0);
                    ((MediaListFragment) queueFragment.parentListFragment).updateViews();
                } else {
                    // hide progress when all downloads are completed
                    queueFragment.emptyLayout.setVisibility(View.VISIBLE);
                    // Empty queue: shows the empty layout and hides the progress area and the
                    // start/pause button.
                    queueFragment.downloadingLayout.setVisibility(View.GONE);
                    queueFragment.startPauseButton.setVisibility(View.INVISIBLE);
                }
                // Runs after both branches, so the queue fragment hears of every change, including
                // an empty queue.
                queueFragment.onQueueUpdated();
                break;
            }
            default: {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                TextView loadingText = splashScreenActivity.findViewById(R.id.loading_cont);
                ProgressBar progressBarCont = splashScreenActivity.findViewById(R.id.progressBarCont);
                splashScreenActivity.contentLayout.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
                progressBarCont.setVisibility(View.VISIBLE);
                // With the content hidden and the loading text and bar shown, the next splash step
                // is posted on the activity's handler after 2000 ms, with kind code 2 passed to
                // it.
                splashScreenActivity.handler.postDelayed(new DelayedSplashRunnable(splashScreenActivity, 2), 2000);
                break;
            }
        }
    }
}
