/*
 * Handles the date choice in the favourites sort dialog. It writes "ivDate" under
 * "mColorSortOption" and relabels the two order views as Newest and Oldest. LabelHelper sets the
 * second label and stores "mSortDate" under "mSortOption", and then the Favourite activity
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
 * Mirrors SortByTitleClickListener. Only the stored values and the label texts differ.
 */
public final class SortByDateClickListener implements View.OnClickListener {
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
        // Throws NullPointerException if the activity is null. The editor and labels were only
        // read into locals, not used yet.
        Objects.requireNonNull(activity);
        editor.putString("mColorSortOption", "ivDate");
        primaryLabel.setText("Newest");
        // One call both shows "Oldest" and puts the "mSortDate" value under "mSortOption" in the
        // editor.
        LabelHelper.setTextAndPutString(secondaryLabel, "Oldest", editor, "mSortOption", "mSortDate");
        // Called last, after both preference values and the labels have been set.
        activity.applySortFieldColors(dialog);
    }
    
    public SortByDateClickListener(final Favourite activity, final SharedPreferences.Editor editor, final TextView primaryLabel, final TextView secondaryLabel, final Dialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.dialog = dialog;
    }
}
