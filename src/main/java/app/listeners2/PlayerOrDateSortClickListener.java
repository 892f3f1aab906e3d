/*
 * Click handler whose kind picks between two unrelated actions. Kind 0 shows the video player's
 * controls and overlay views, then schedules HideControlsTask four seconds later. Any other kind
 * selects date as the VideoFragment sort option, relabels the two direction choices Newest and
 * Oldest, and refreshes the sort dialog.
 */
package app.listeners2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.favourite.VideoFragment;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity.HideControlsTask;

public final class PlayerOrDateSortClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * target and second are cast by kind: VideoPlayerActivity and ImageView for kind 0, or
     * VideoFragment and SharedPreferences.Editor otherwise. third and fourth are Views for kind 0
     * and TextViews otherwise.
     */
    public PlayerOrDateSortClickListener(Object target, Object second, View third, View fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VideoPlayerActivity screen = (VideoPlayerActivity) target;
                ImageView moreVertImage = (ImageView) second;
                View moreVert = (View) third;
                View portraitOverlay = (View) fourth;
                // The more-vert image is hidden while the controls are up.
                moreVertImage.setVisibility(View.GONE);
                screen.showControls();
                moreVert.setVisibility(View.VISIBLE);
                portraitOverlay.setVisibility(View.VISIBLE);
                // After 4000 ms HideControlsTask receives the two views that were just
                // shown.
                new Handler().postDelayed(new HideControlsTask(screen, moreVert, portraitOverlay), 4000);
                return;
            default:
                VideoFragment fragment = (VideoFragment) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) second;
                TextView optionAsc = (TextView) third;
                TextView optionDsc = (TextView) fourth;
                // Both sort keys are put before a single apply, and updateSortOptions runs
                // afterwards with the fragment's own dialog.
                editor.putString("mColorSortOption", "ivDate");
                optionAsc.setText("Newest");
                optionDsc.setText("Oldest");
                editor.putString("mSortOption", "mSortDate");
                editor.apply();
                fragment.updateSortOptions(fragment.dialog);
                return;
        }
    }
}
