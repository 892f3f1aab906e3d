/*
 * Click handler for the sort-field choice, shared by two screens through an int mode. Mode 0 casts
 * the stored activity to AllVideos, selects sort by size and relabels the two direction captions
 * Small/Large. Any other mode casts it to MediaActivity, selects sort by duration and relabels
 * them Short/Long. Each path writes the colour and sort keys, applies them, then asks the activity
 * to recolour the dialog's sort options.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final SharedPreferences.Editor editor;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final Dialog dialog;

    /**
     * firstLabel and secondLabel are the two direction captions; mode 0 needs an AllVideos and any
     * other mode a MediaActivity, or the cast throws.
     */
    public SortOptionClickListener(AppCompatActivity activity, SharedPreferences.Editor editor, TextView firstLabel, TextView secondLabel, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = activity;
        this.editor = editor;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                AllVideos allVideos = (AllVideos) this.target;
                SharedPreferences.Editor editor = this.editor;
                TextView firstLabel = this.firstLabel;
                TextView secondLabel = this.secondLabel;
                Dialog dialog = this.dialog;

                editor.putString("mColorSortOption", "ivSize");
                // The captions change together with the saved field, so they describe directions
                // of size in this branch and of duration in the other.
                firstLabel.setText("Small");
                secondLabel.setText("Large");
                editor.putString("mSortOption", "mSortSize");
                editor.apply();

                allVideos.applySortOptionColors(dialog);
                return;
            default:
                MediaActivity activity = (MediaActivity) this.target;
                SharedPreferences.Editor editor2 = this.editor;
                TextView firstLabel2 = this.firstLabel;
                TextView secondLabel2 = this.secondLabel;
                Dialog dialog2 = this.dialog;

                editor2.putString("mColorSortOption", "ivDuration");
                firstLabel2.setText("Short");
                secondLabel2.setText("Long");
                editor2.putString("mSortOption", "mSortDuration");
                editor2.apply();
                // Runs after apply(), so the recolouring sees the duration choice already in
                // memory.
                activity.applySortOptionColors(dialog2);
                return;
        }
    }
}
