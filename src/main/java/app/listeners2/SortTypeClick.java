/*
 * Click handler for one option in the sort dialog, chosen by kind. Kind 0 picks the date sort on
 * AllVideos; any other kind picks the type sort on MediaActivity. Each path highlights the option,
 * relabels the order buttons, saves the option and sort key through the caller's editor, and asks
 * the activity to recolour the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

public final class SortTypeClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The editor comes from the caller and may be shared with the other option listeners, so its
     * staged values accumulate until each apply().
     */
    public final SharedPreferences.Editor editor;
    public final TextView ascendingLabel;
    public final TextView descendingLabel;
    public final Dialog dialog;

    public SortTypeClick(AppCompatActivity target, SharedPreferences.Editor editor, TextView ascendingLabel,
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
                    // The highlight code "ivDate" pairs with the sort key "mSortDate".
                    // SortOrderClick maps the same code to the same key.
                    this.editor.putString("mColorSortOption", "ivDate");
                    // Newest first is treated as ascending for dates.
                    this.ascendingLabel.setText("Newest");
                    this.descendingLabel.setText("Oldest");
                    this.editor.putString("mSortOption", "mSortDate");
                    this.editor.apply();
                    activity.applySortOptionColors(this.dialog);
                    return;
                }
            default:
                {
                    MediaActivity activity = (MediaActivity) this.target;
                    this.editor.putString("mColorSortOption", "ivType");
                    // Type sorting has no natural wording, so the buttons keep the generic
                    // "Ascending" and "Descending".
                    this.ascendingLabel.setText("Ascending");
                    this.descendingLabel.setText("Descending");
                    this.editor.putString("mSortOption", "mSortType");
                    this.editor.apply();
                    // The preference is queued before recolouring so the dialog reflects the new
                    // choice.
                    activity.applySortOptionColors(this.dialog);
                    return;
                }
        }
    }
}
