/*
 * Selects size as the sort key in the sort dialog, labelling the order choices Small and Large,
 * passing the "mSortOption"/"mSortSize" pair to LabelHelper and refreshing the dialog through
 * updateSortOptions.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

public final class SortSizeListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public final SharedPreferences.Editor editor;

    public final TextView sizeLabel;

    public final TextView sortLabel;

    public SortSizeListener(VideoFragment fragment, SharedPreferences.Editor editor, TextView sizeLabel, TextView sortLabel) {
        this.fragment = fragment;
        this.editor = editor;
        this.sizeLabel = sizeLabel;
        this.sortLabel = sortLabel;
    }

    @Override
    public final void onClick(View view) {
        // Records which sort icon is highlighted; the sort key itself is written by
        // LabelHelper.setTextAndPutString.
        editor.putString("mColorSortOption", "ivSize");
        sizeLabel.setText("Small");
        LabelHelper.setTextAndPutString(sortLabel, "Large", editor, "mSortOption", "mSortSize");
        // Nothing here applies the editor, so these edits stay pending on it until it is applied
        // or committed.
        fragment.updateSortOptions(fragment.dialog);
    }
}
