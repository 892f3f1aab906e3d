/*
 * Click handler with three jobs chosen by kind. Kind 0 opens MainActivity's dialog for the Tumblr
 * site. Kind 1 opens its site list. Any other kind closes the download dialog of the fragment held
 * by a VideoInfoCallback and shows that fragment's loading view. The target is typed as Object and
 * cast per kind.
 */
package app.listeners2;

import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.video.download.VideoInfoCallback;

public final class ShareSiteClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareSiteClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.target;
                    activity.showSiteDialog("Tumblr");
                    return;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) this.target;
                    activity.showSiteList();
                    return;
                }
            default:
                {
                    VideoInfoCallback callback = (VideoInfoCallback) this.target;
                    // The dialog is closed before the loading view appears, so the loading view is
                    // not left covered by the dialog.
                    callback.fragment.downloadDialog.dismiss();
                    callback.fragment.loadingView.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
