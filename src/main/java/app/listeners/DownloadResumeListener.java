/*
 * performAction restarts the queue's downloads through the fragment, then shows a toast saying
 * downloading resumed. An empty queue shows the empty state instead of starting anything.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;

import app.actions.AdGatedAction;

public class DownloadResumeListener extends AdGatedAction {

    public final DownloadQueueFragment sheet;

    public DownloadResumeListener(DownloadQueueFragment fragment, Activity activity) {
        super(activity);
        this.sheet = fragment;
    }

    @Override
    public void performAction() {
        sheet.resumeDownloads();
        Toast.makeText(sheet.context, R.string.downloading_resumed, Toast.LENGTH_SHORT).show();
    }

}
