/*
 * Records sort-by-type for AllVideos: resets the text of the two order labels, stores the choice
 * through LabelHelper, and repaints the option highlight.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.activities.AllVideos;

import helpers.LabelHelper;

/**
 * The type option of the AllVideos sort dialog: relabels the order choices and saves the type
 * sort, then refreshes the highlighted option.
 */
public final class SortTypeListener implements View.OnClickListener {
    public final AllVideos activity;
    public final SharedPreferences.Editor editor;
    public final TextView ascendingLabel;
    public final TextView descendingLabel;
    public final Dialog dialog;

    public SortTypeListener(AllVideos activity, SharedPreferences.Editor editor, TextView ascendingLabel, TextView descendingLabel, Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.ascendingLabel = ascendingLabel;
        this.descendingLabel = descendingLabel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Marks the type option as the highlighted one that applySortOptionColors shows.
        editor.putString("mColorSortOption", "ivType");
        ascendingLabel.setText("Ascending");
        // LabelHelper receives the descending label, the editor, and the key mSortOption with the
        // value mSortType.
        LabelHelper.setTextAndPutString(descendingLabel, "Descending", editor, "mSortOption", "mSortType");
        activity.applySortOptionColors(dialog);
    }
}
