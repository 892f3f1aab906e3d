/*
 * Click handler for the grid choice in the view-mode dialog of AllVideos. It stores the grid
 * layout and flag "2" in preferences, then lets the activity recolour the dialog's options.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.AllVideos;

public final class GridLayoutClick implements View.OnClickListener {
    public final AllVideos activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public GridLayoutClick(AllVideos activity, SharedPreferences.Editor editor, Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.editor.putString("mColorLayout", "ivGrid");
        // "2" marks grid mode. SortOrderClick uses the same convention, writing "1" for "ivList"
        // and "2" for every other layout.
        this.editor.putString("mFlag", "2");
        // apply() writes asynchronously, so the recolouring below does not wait on disk.
        this.editor.apply();
        this.activity.applyViewModeColors(this.dialog);
    }
}
