/*
 * Selects title as the sort key, marking the title icon in "mColorSortOption", labelling the order
 * choices "A to Z" and "Z to A", and passing the "mSortName" value to LabelHelper.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

public final class SortTitleListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public final SharedPreferences.Editor editor;

    public final TextView titleLabel;

    public final TextView sortLabel;

    public SortTitleListener(VideoFragment fragment, SharedPreferences.Editor editor, TextView titleLabel, TextView sortLabel) {
        this.fragment = fragment;
        this.editor = editor;
        this.titleLabel = titleLabel;
        this.sortLabel = sortLabel;
    }

    @Override
    public final void onClick(View view) {
        editor.putString("mColorSortOption", "ivTitle");
        titleLabel.setText("A to Z");
        LabelHelper.setTextAndPutString(sortLabel, "Z to A", editor, "mSortOption", "mSortName");
        // Refreshes the dialog; the editor is left unapplied, as in the other sort-key listeners.
        fragment.updateSortOptions(fragment.dialog);
    }
}
