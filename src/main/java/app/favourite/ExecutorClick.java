/*
 * Click listener bound to one video row holder of FolderVideoFragment's adapter; it hands the
 * row's work to a background task instead of running it on the UI thread.
 */
package app.favourite;

import android.view.View;

import app.database.AppExecutors;
import app.tasks.AdapterTask;

/**
 * Runs the item's click work on the disk executor.
 */
public final class ExecutorClick implements View.OnClickListener {
    public final FolderVideoFragment.VideoAdapter owner;
    public final FolderVideoFragment.VideoAdapter.VideoViewHolder item;

    public ExecutorClick(FolderVideoFragment.VideoAdapter owner, FolderVideoFragment.VideoAdapter.VideoViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Each click queues a fresh AdapterTask with kind 2, so repeated clicks queue repeated
        // tasks.
        AppExecutors.getInstance().diskIO.execute(new AdapterTask(owner, item, 2));
    }
}
