/*
 * Title option of FolderVideoFragment's sort dialog. It marks ivTitle as highlighted, relabels the
 * direction labels as A to Z and Z to A, hands mSortName for mSortOption to LabelHelper and
 * recolors the dialog.
 */
package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Selects sorting by title (A to Z / Z to A) in the sort dialog.
 */
public final class SortNameAscClick implements View.OnClickListener {
    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public SortNameAscClick(FolderVideoFragment owner, SharedPreferences.Editor editor, TextView title, TextView duration) {
        this.owner = owner;
        this.editor = editor;
        this.firstLabel = title;
        this.secondLabel = duration;
    }

    @Override
    public final void onClick(View v) {
        editor.putString("mColorSortOption", "ivTitle");
        firstLabel.setText("A to Z");
        LabelHelper.setTextAndPutString(secondLabel, "Z to A", editor, "mSortOption", "mSortName");

        // The dialog passed is the fragment's own sortDialog field, not the clicked view.
        owner.setSortOptionColors(owner.sortDialog);
    }
}
