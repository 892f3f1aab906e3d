package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Listener for the duration sort option in FolderVideoFragment.
 */
public final class DurationSortRecyclerClickListener implements View.OnClickListener {

    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView shortLabel;
    public final TextView longLabel;

    /**
     * Constructs the DurationSortRecyclerClickListener with the specified owner, editor, and TextViews.
     *
     * @param owner      The FolderVideoFragment that owns this click listener.
     * @param editor     The SharedPreferences.Editor used to modify preferences.
     * @param shortLabel The TextView for short duration sorting.
     * @param longLabel  The TextView for long duration sorting.
     */
    public DurationSortRecyclerClickListener(
            FolderVideoFragment owner,
            SharedPreferences.Editor editor,
            TextView shortLabel,
            TextView longLabel
    ) {
        this.owner = owner;
        this.editor = editor;
        this.shortLabel = shortLabel;
        this.longLabel = longLabel;
    }

    @Override
    public final void onClick(View view) {
        // Duration relabels the pair Short/Long and stages "mSortDuration", matching the
        // "ivDuration" case in SortSettingsClickListener. No apply is made in this method.
        editor.putString("mColorSortOption", "ivDuration");
        shortLabel.setText("Short");
        LabelHelper.setTextAndPutString(this.longLabel, "Long", editor, "mSortOption", "mSortDuration");
        owner.setSortOptionColors(owner.sortDialog);
    }
}
