/*
 * Click handler that rebuilds the media activity's recycler view and then dismisses the dialog the
 * click came from.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MediaActivity;

public final class MediaDismissClickListener implements View.OnClickListener {
    public final MediaActivity activity;
    public final Dialog dialog;

    public MediaDismissClickListener(MediaActivity hostActivity, Dialog dialog2) {
        activity = hostActivity;
        dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        MediaActivity mediaActivity = activity;
        Dialog dialog2 = dialog;
        // OnboardingOrPasteClickListener kind 0 runs the same two steps for AllVideos.
        mediaActivity.setupRecyclerView();
        dialog2.dismiss();
    }
}
