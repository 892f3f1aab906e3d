/*
 * Selects duration as the sort key in the sort dialog: marks the duration icon in
 * "mColorSortOption", labels the order choices Short and Long, passes the
 * "mSortOption"/"mSortDuration" pair to LabelHelper and refreshes the dialog.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

public final class SortDurationListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public final SharedPreferences.Editor editor;

    public final TextView durationLabel;

    public final TextView sortLabel;

    public SortDurationListener(VideoFragment fragment, SharedPreferences.Editor editor, TextView durationLabel, TextView sortLabel) {
        this.fragment = fragment;
        this.editor = editor;
        this.durationLabel = durationLabel;
        this.sortLabel = sortLabel;
    }

    @Override
    public final void onClick(View view) {
        editor.putString("mColorSortOption", "ivDuration");
        durationLabel.setText("Short");
        LabelHelper.setTextAndPutString(sortLabel, "Long", editor, "mSortOption", "mSortDuration");
        // Nothing here applies the editor, so these edits stay pending on it.
        fragment.updateSortOptions(fragment.dialog);
    }
}
