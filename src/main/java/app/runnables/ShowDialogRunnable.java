package app.runnables;

import app.video.download.SafeVideoInfoCallback;

/**
 * Shows the "video found" dialog of a fetch on the UI thread.
 */
public final class ShowDialogRunnable implements Runnable {
    public final SafeVideoInfoCallback callback;
    public final int kind;

    public ShowDialogRunnable(SafeVideoInfoCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Dialog.show touches views, so this must run on the UI thread; kind is not read.
        callback.fragment.downloadDialog.show();
    }
}
