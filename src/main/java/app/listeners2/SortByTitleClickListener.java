/*
 * Handles the title choice in the favourites sort dialog. It writes "ivTitle" under
 * "mColorSortOption" and relabels the two order views as "A to Z" and "Z to A". LabelHelper sets
 * the second label and stores "mSortName" under "mSortOption", and then the Favourite activity
 * recolours the dialog. All preference writes go through the Editor it is given.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.hdvideoplayer.activities.Favourite;

import helpers.LabelHelper;

import java.util.Objects;

/**
 * Mirrors SortByDateClickListener. Only the stored values and the label texts differ.
 */
public final class SortByTitleClickListener implements View.OnClickListener {
    public final /* synthetic */ Favourite activity;
    public final /* synthetic */ SharedPreferences.Editor editor;
    public final /* synthetic */ TextView primaryLabel;
    public final /* synthetic */ TextView secondaryLabel;
    public final /* synthetic */ Dialog dialog;
    
    @Override
    public final void onClick(final View view) {
        final Favourite activity = this.activity;
        final SharedPreferences.Editor editor = this.editor;
        final TextView primaryLabel = this.primaryLabel;
        final TextView secondaryLabel = this.secondaryLabel;
        final Dialog dialog = this.dialog;
        // Throws NullPointerException if the activity is null, before the editor or labels are
        // used.
        Objects.requireNonNull(activity);
        editor.putString("mColorSortOption", "ivTitle");
        primaryLabel.setText("A to Z");
        // One call both shows "Z to A" and puts the "mSortName" value under "mSortOption" in the
        // editor.
        LabelHelper.setTextAndPutString(secondaryLabel, "Z to A", editor, "mSortOption", "mSortName");
        // Called last, after both preference values and the labels have been set.
        activity.applySortFieldColors(dialog);
    }
    
    public SortByTitleClickListener(final Favourite activity, final SharedPreferences.Editor editor, final TextView primaryLabel, final TextView secondaryLabel, final Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.dialog = dialog;
    }
}
