/*
 * Records a descending sort order for AllVideos, then repaints the order highlight in the open
 * dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.AllVideos;

/**
 * The descending choice of the AllVideos sort dialog: saves the order and its highlight.
 */
public final class SortDescendingListener implements View.OnClickListener {
    public final AllVideos activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public SortDescendingListener(AllVideos activity, SharedPreferences.Editor editor, Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The highlight key and the order key are written together, so the saved highlight matches
        // the saved order; apply writes them in the background.
        editor.putString("mColorAscDesc", "ivDesc");
        editor.putString("mSortAscDesc", "Desc");
        editor.apply();
        activity.applySortOrderColors(dialog);
    }
}
