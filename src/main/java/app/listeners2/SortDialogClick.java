/*
 * Click handler for one option in the sort dialog, shared by two screens and chosen by kind. Kind
 * 0 picks the title sort on AllVideos; any other kind picks the date sort on MediaActivity. Each
 * path highlights the option, relabels the two order buttons to fit the sort, saves the choice
 * through the shared editor, and asks the activity to recolour the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

public final class SortDialogClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The editor is owned by the caller and may be shared with the other sort-option listeners, so
     * their staged values go into the same edit.
     */
    public final SharedPreferences.Editor editor;
    public final TextView ascendingLabel;
    public final TextView descendingLabel;
    public final Dialog dialog;

    public SortDialogClick(AppCompatActivity target, SharedPreferences.Editor editor, TextView ascendingLabel,
            TextView descendingLabel, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.editor = editor;
        this.ascendingLabel = ascendingLabel;
        this.descendingLabel = descendingLabel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    AllVideos activity = (AllVideos) this.target;
                    // "mColorSortOption" records which option is highlighted, and "mSortOption"
                    // records the sort itself. The two are always written as a pair.
                    this.editor.putString("mColorSortOption", "ivTitle");
                    // Title sorting uses alphabetic labels for the ascending and descending
                    // buttons.
                    this.ascendingLabel.setText("A to Z");
                    this.descendingLabel.setText("Z to A");
                    this.editor.putString("mSortOption", "mSortName");
                    this.editor.apply();
                    activity.applySortOptionColors(this.dialog);
                    return;
                }
            default:
                {
                    MediaActivity activity = (MediaActivity) this.target;
                    this.editor.putString("mColorSortOption", "ivDate");
                    // Date sorting labels ascending as "Newest" and descending as "Oldest".
                    this.ascendingLabel.setText("Newest");
                    this.descendingLabel.setText("Oldest");
                    this.editor.putString("mSortOption", "mSortDate");
                    this.editor.apply();
                    // The preferences are queued with apply() before the recolour call, so the new
                    // option is already staged when the dialog updates.
                    activity.applySortOptionColors(this.dialog);
                    return;
                }
        }
    }
}
