/*
 * Date option of FolderVideoFragment's sort dialog. It records the highlighted option, relabels
 * the two direction labels as Newest and Oldest, passes the date sort key to LabelHelper and
 * refreshes the dialog's option colors.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Selects sorting by date (Newest / Oldest) in the sort dialog.
 */
public final class SortDateDescClick implements View.OnClickListener {
    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView firstLabel;
    public final TextView secondLabel;

    /**
     * The parameters named size and duration are simply the two direction labels, which receive
     * "Newest" and "Oldest".
     */
    public SortDateDescClick(FolderVideoFragment owner, SharedPreferences.Editor editor, TextView size, TextView duration) {
        this.owner = owner;
        this.editor = editor;
        this.firstLabel = size;
        this.secondLabel = duration;
    }

    @Override
    public final void onClick(View v) {
        editor.putString("mColorSortOption", "ivDate");
        firstLabel.setText("Newest");
        LabelHelper.setTextAndPutString(secondLabel, "Oldest", editor, "mSortOption", "mSortDate");
        owner.setSortOptionColors(owner.sortDialog);
    }
}
