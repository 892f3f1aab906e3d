/*
 * Selects sort by size for MediaActivity. It saves the size colour and sort keys, relabels the
 * direction captions Small and Large, applies the editor and asks the activity to recolour the
 * sort options in the dialog. It performs the same steps as mode 0 of SortOptionClickListener, but
 * for a MediaActivity.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.activities.MediaActivity;

public final class SortSizeClickListener implements View.OnClickListener {
    public final MediaActivity activity;
    public final SharedPreferences.Editor editor;
    public final TextView smallLabel;
    public final TextView largeLabel;
    public final Dialog dialog;

    public SortSizeClickListener(MediaActivity activity,
                                 SharedPreferences.Editor editor,
                                 TextView smallLabel,
                                 TextView largeLabel,
                                 Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.smallLabel = smallLabel;
        this.largeLabel = largeLabel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both keys go through one editor and are committed together by the single apply below.
        editor.putString("mColorSortOption", "ivSize");
        smallLabel.setText("Small");
        largeLabel.setText("Large");
        editor.putString("mSortOption", "mSortSize");
        editor.apply();
        activity.applySortOptionColors(dialog);
    }
}
