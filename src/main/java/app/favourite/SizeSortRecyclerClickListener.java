package app.favourite;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;

/**
 * Listener for the size sort option in FolderVideoFragment.
 */
public final class SizeSortRecyclerClickListener implements View.OnClickListener {
    public final FolderVideoFragment owner;
    public final SharedPreferences.Editor editor;
    public final TextView smallLabel;
    public final TextView largeLabel;

    /**
     * Constructs the SizeSortRecyclerClickListener with the specified owner, editor, and TextViews.
     *
     * @param owner      The FolderVideoFragment that owns this click listener.
     * @param editor     The SharedPreferences.Editor used to modify preferences.
     * @param smallLabel The TextView for small size sorting.
     * @param largeLabel The TextView for large size sorting.
     */
    public SizeSortRecyclerClickListener(
            FolderVideoFragment owner,
            SharedPreferences.Editor editor,
            TextView smallLabel,
            TextView largeLabel
    ) {
        this.owner = owner;
        this.editor = editor;
        this.smallLabel = smallLabel;
        this.largeLabel = largeLabel;
    }

    @Override
    public final void onClick(View view) {
        // FolderVideoFragment version: it refreshes through setSortOptionColors rather than
        // updateSortHighlight. LabelHelper applies the editor. "mSortSize" matches the "ivSize" case of
        // SortSettingsClickListener.
        editor.putString("mColorSortOption", "ivSize");
        smallLabel.setText("Small");
        LabelHelper.setTextAndPutString(this.largeLabel, "Large", editor, "mSortOption", "mSortSize");
        owner.setSortOptionColors(owner.sortDialog);
    }
}
