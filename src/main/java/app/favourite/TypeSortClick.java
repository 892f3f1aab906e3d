/*
 * Type option of VideoFragment's sort dialog; it writes the same preference keys and labels as
 * SortTypeClick, then refreshes the options of the fragment's dialog field.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Selects sorting by type (Ascending / Descending) in the sort dialog.
 */
public final class TypeSortClick implements View.OnClickListener {
    public final VideoFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public TypeSortClick(VideoFragment owner, SharedPreferences.Editor editor, TextView ascending, TextView descending) {
        this.owner = owner;
        this.editor = editor;
        this.firstLabel = ascending;
        this.secondLabel = descending;
    }

    @Override
    public final void onClick(View v) {
        TextView asc = this.firstLabel;
        TextView desc = this.secondLabel;

        editor.putString("mColorSortOption", "ivType");
        asc.setText("Ascending");
        // LabelHelper gets the descending label, its text and the editor, with mSortOption as the
        // key and mSortType as the value.
        LabelHelper.setTextAndPutString(desc, "Descending", editor, "mSortOption", "mSortType");
        owner.updateSortOptions(owner.dialog);
    }
}
