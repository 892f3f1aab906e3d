/*
 * Click handler for one option in the Favourite screen's sort dialog. It stages the choice in the
 * caller's preferences editor and updates the two direction labels. It then asks Favourite to
 * recolor the dialog's fields.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.activities.Favourite;
import helpers.LabelHelper;

import java.util.Objects;

public final class SortOptionListener implements View.OnClickListener {
    public final Favourite favourite;
    public final SharedPreferences.Editor editor;
    public final TextView ascendingLabel;
    public final TextView descendingLabel;
    public final Dialog sortDialog;

    public SortOptionListener(Favourite favourite, SharedPreferences.Editor editor, TextView ascendingLabel, TextView descendingLabel, Dialog sortDialog) {
        this.favourite = favourite;
        this.editor = editor;
        this.ascendingLabel = ascendingLabel;
        this.descendingLabel = descendingLabel;
        this.sortDialog = sortDialog;
    }

    @Override
    public final void onClick(View v) {
        Favourite favourite = this.favourite;
        SharedPreferences.Editor editor = this.editor;
        TextView ascendingLabel = this.ascendingLabel;
        TextView descendingLabel = this.descendingLabel;
        Dialog sortDialog = this.sortDialog;
        Objects.requireNonNull(favourite);
        // Writes go to the editor passed in by the caller; this method never calls apply or commit
        // itself.
        editor.putString("mColorSortOption", "ivType");
        ascendingLabel.setText("Ascending");
        // LabelHelper sets the descending label's text and writes to the editor under the
        // mSortOption and mSortType keys.
        LabelHelper.setTextAndPutString(descendingLabel, "Descending", editor, "mSortOption", "mSortType");

        // The recolor runs last, after both labels and the editor have been updated.
        favourite.applySortFieldColors(sortDialog);
    }
}
