/*
 * Click handler whose kind picks between two unrelated actions. Kind 0 toggles the video player's
 * controls according to controlsVisible, hiding or showing the more-vert and overlay views to
 * match. Any other kind selects duration as the FavouriteFragment sort option, labels the choices
 * Short and Long, and refreshes the sort highlight.
 */
package app.listeners2;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.favourite.FavouriteFragment;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity;

public final class ToggleOrSortClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ToggleOrSortClickListener(Object target, Object second, View third, View fourth, int kind) {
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
                View moreVert = (View) second;
                View portraitOverlay = (View) third;
                ImageView moreVertImage = (ImageView) fourth;
                // The overlays are shown unless the controls were visible
                // and get hidden.
                int visibility = View.VISIBLE;
                // For example, when controlsVisible is true, the controls hide and both views
                // become GONE, with the image left as it was. When it is false, the controls show,
                // the image becomes visible, and both views become VISIBLE.
                if (screen.controlsVisible) {
                    // Each branch logs under the uishow tag, so the toggle can be traced.
                    Log.d("uishow", "initview: hide");
                    screen.hideControls();
                    visibility = View.GONE;
                } else {
                    Log.d("uishow", "initview: show");
                    screen.showControls();
                    moreVertImage.setVisibility(View.VISIBLE);
                }
                moreVert.setVisibility(visibility);
                portraitOverlay.setVisibility(visibility);
                return;
            default:
                FavouriteFragment fragment = (FavouriteFragment) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) second;
                TextView optionAsc = (TextView) third;
                TextView optionDsc = (TextView) fourth;
                // Writes the same two keys as the name and date sort listeners, here with
                // ivDuration and mSortDuration, committed by one apply.
                editor.putString("mColorSortOption", "ivDuration");
                optionAsc.setText("Short");
                optionDsc.setText("Long");
                editor.putString("mSortOption", "mSortDuration");
                editor.apply();
                fragment.updateSortHighlight(fragment.sortDialog);
                return;
        }
    }
}
