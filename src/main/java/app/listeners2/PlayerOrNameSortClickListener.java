/*
 * Click handler whose kind picks between two unrelated actions. Kind 0 reverses the show step of
 * PlayerOrDateSortClickListener. It hides the player controls and overlay views, shows the
 * more-vert image, and after two seconds hands that image to HideShowControlsImageTask. Any other
 * kind selects name as the FavouriteFragment sort option, with the labels A to Z and Z to A.
 */
package app.listeners2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.favourite.FavouriteFragment;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity.HideShowControlsImageTask;

public final class PlayerOrNameSortClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * For kind 0 the argument order differs from the show listener. second and third are the
     * more-vert and overlay views, and fourth is the image. Otherwise the arguments are an Editor
     * and two TextViews.
     */
    public PlayerOrNameSortClickListener(Object target, Object second, View third, View fourth, int kind) {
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
                screen.hideControls();
                moreVert.setVisibility(View.GONE);
                portraitOverlay.setVisibility(View.GONE);
                moreVertImage.setVisibility(View.VISIBLE);
                // After 2000 ms HideShowControlsImageTask receives the screen and the image just
                // made visible.
                new Handler().postDelayed(new HideShowControlsImageTask(screen, moreVertImage), 2000);
                return;
            default:
                FavouriteFragment fragment = (FavouriteFragment) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) second;
                TextView optionAsc = (TextView) third;
                TextView optionDsc = (TextView) fourth;
                editor.putString("mColorSortOption", "ivTitle");
                optionAsc.setText("A to Z");
                optionDsc.setText("Z to A");
                editor.putString("mSortOption", "mSortName");
                // One apply commits both keys before updateSortHighlight refreshes the fragment's
                // sortDialog.
                editor.apply();
                fragment.updateSortHighlight(fragment.sortDialog);
                return;
        }
    }
}
