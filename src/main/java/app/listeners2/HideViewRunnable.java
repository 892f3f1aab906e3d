/*
 * Runnable that hides the loading layout of the MainActivity reached through a
 * DownloadTabAdCallback; it changes view visibility, so it belongs on the main thread.
 */
package app.listeners2;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.DownloadTabAdCallback;

public final class HideViewRunnable implements Runnable {
    public final DownloadTabAdCallback holder;

    public HideViewRunnable(DownloadTabAdCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.mainActivity.loadingLayout.setVisibility(View.GONE);
    }
}
