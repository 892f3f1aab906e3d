package listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.favourite.VideoFragment;

/**
 * Switches the Videos tab to the two-column grid (kind 1, the only kind created).
 */
public final class VideoGridClickListener implements View.OnClickListener {
    public final VideoFragment owner;
    public final SharedPreferences.Editor editor;
    public final int kind;

    public VideoGridClickListener(VideoFragment owner, SharedPreferences.Editor editor, int kind) {
        this.owner = owner;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // mFlag "2" selects the grid, matching the ivGrid highlight.
        editor.putString("mColorLayout", "ivGrid");
        editor.putString("mFlag", "2");
        // Both keys go in one apply, so the layout and its highlight change together before
        // updateLayoutButtons reads them.
        editor.apply();
        owner.updateLayoutButtons();
    }
}
